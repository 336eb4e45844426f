/*
 * Ignores reverseLayout, which the real manager uses to lay items out from the end.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx LinearLayoutManager: a vertical or horizontal list. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
            recyclerView.scrollBy(orientation == RecyclerView.HORIZONTAL ? -offset : 0,
                    orientation == RecyclerView.HORIZONTAL ? 0 : -offset);
        }
    }
}
