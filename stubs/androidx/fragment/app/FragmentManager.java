/*
 * Exposes only three of the real manager's calls; getFragments keeps just this package's Fragment
 * subclasses.
 */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx FragmentManager over the framework's fragment manager. */
public class FragmentManager {
    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof Fragment) {
                fragments.add((Fragment) fragment);
            }
        }
        return fragments;
    }

    public boolean executePendingTransactions() {
        return manager.executePendingTransactions();
    }
}
