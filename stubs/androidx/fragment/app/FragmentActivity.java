/*
 * Each getSupportFragmentManager call wraps anew, where the real activity returns one manager.
 */
package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for androidx FragmentActivity: its fragment manager hands on to the framework's. */
public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
