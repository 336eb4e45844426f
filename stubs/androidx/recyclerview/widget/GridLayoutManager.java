/*
 * The span count is final here; the real manager can change it through setSpanCount.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx GridLayoutManager: a vertical grid of spanCount columns. */
public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    int spanSize(int position) {
        return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
