/*
 * Keeps open state in a set, with no drawer child views or animation.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for androidx DrawerLayout: keeps which edge drawers are open and the lock mode. */
public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    private final Set<Integer> openEdges = new HashSet<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerLockMode(int lockMode) {
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            openEdges.clear();
        } else if (lockMode == LOCK_MODE_LOCKED_OPEN) {
            openEdges.add(Gravity.START);
            openEdges.add(Gravity.END);
        }
    }

    /**
     * No drawer child is needed here; the real method throws when none has this gravity.
     */
    public void openDrawer(int gravity) {
        openEdges.add(edge(gravity));
    }

    public void closeDrawer(int gravity) {
        openEdges.remove(edge(gravity));
    }

    public boolean isDrawerOpen(int gravity) {
        return openEdges.contains(edge(gravity));
    }

    private int edge(int gravity) {
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        return (absolute & Gravity.RIGHT) == Gravity.RIGHT ? Gravity.END : Gravity.START;
    }
}
