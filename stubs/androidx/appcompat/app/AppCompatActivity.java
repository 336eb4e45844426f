/*
 * Each getSupportActionBar call builds a new wrapper, where the real activity returns the same
 * bar.
 */
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/** Stand-in for AppCompatActivity: its support action bar is the framework's, set from a Toolbar. */
public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
