/*
 * Measuring and binding cost grows with the whole item count, since nothing is kept off screen,
 * unlike the real view, which lays out only visible items.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx RecyclerView: creates and binds a holder per item, shows them as its
 * children laid out by the layout manager (a list or a grid) and re-binds them on notify*. It
 * recycles nothing.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<Rect> places = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
            sync();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /**
     * Moves this view's own scroll offset. The real RecyclerView ignores scrollTo with a logged
     * warning and scrolls through its layout manager.
     */
    public void scrollToPosition(int position) {
        View child = getChildAt(position);
        if (child != null) {
            boolean horizontal = layoutManager != null && layoutManager.orientation == HORIZONTAL;
            scrollTo(horizontal ? child.getLeft() : 0, horizontal ? 0 : child.getTop());
        }
    }

    @SuppressWarnings("unchecked")
    void sync() {
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.itemViewType != type) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
                if (i < holders.size()) {
                    removeViewAt(i);
                    holders.set(i, holder);
                } else {
                    holders.add(holder);
                }
                addView(holder.itemView, i);
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
        while (holders.size() > count) {
            holders.remove(count);
            removeViewAt(count);
        }
        requestLayout();
    }

    private Rect offsets(View child) {
        Rect rect = new Rect();
        for (ItemDecoration decoration : decorations) {
            Rect out = new Rect();
            // A fresh, empty State for each decoration call, where the real view passes one shared
            // State holding item counts.
            decoration.getItemOffsets(out, child, this, new State());
            rect.set(rect.left + out.left, rect.top + out.top, rect.right + out.right, rect.bottom + out.bottom);
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        rect.set(rect.left + lp.leftMargin, rect.top + lp.topMargin, rect.right + lp.rightMargin, rect.bottom + lp.bottomMargin);
        return rect;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        boolean horizontal = layoutManager != null && layoutManager.orientation == HORIZONTAL;
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        int cell = width / spanCount;
        int x = 0;
        int y = 0;
        int column = 0;
        int rowHeight = 0;
        places.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = offsets(child);
            if (horizontal) {
                child.measure(getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().width),
                        getChildMeasureSpec(heightSpec, o.top + o.bottom, child.getLayoutParams().height));
                places.add(new Rect(x + o.left, o.top, 0, 0));
                x += o.left + child.getMeasuredWidth() + o.right;
                rowHeight = Math.max(rowHeight, o.top + child.getMeasuredHeight() + o.bottom);
                continue;
            }
            int span = Math.min(spanCount, layoutManager instanceof GridLayoutManager
                    ? ((GridLayoutManager) layoutManager).spanSize(i) : 1);
            if (column + span > spanCount) {
                y += rowHeight;
                column = 0;
                rowHeight = 0;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cell * span - o.left - o.right), MeasureSpec.EXACTLY),
                    getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().height));
            places.add(new Rect(column * cell + o.left, y + o.top, 0, 0));
            rowHeight = Math.max(rowHeight, o.top + child.getMeasuredHeight() + o.bottom);
            column += span;
        }
        setMeasuredDimension(resolveSize(horizontal ? x : width, widthSpec),
                resolveSize(horizontal ? rowHeight : y + rowHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < Math.min(getChildCount(), places.size()); i++) {
            View child = getChildAt(i);
            Rect at = places.get(i);
            child.layout(at.left, at.top, at.left + child.getMeasuredWidth(), at.top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public static class State {
    }

    /**
     * There is no onDraw or onDrawOver here, so decorations can only add spacing, unlike the real
     * class.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation = VERTICAL;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Removed holders keep their last position; the real view returns NO_POSITION for them.
         */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) {
                recyclerView.sync();
            }
        }

        /**
         * Each of these rebinds every item with no animation; the real adapter updates only the
         * given range.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }
}
