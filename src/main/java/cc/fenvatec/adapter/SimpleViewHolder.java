/*
 * A holder gets its data only through refreshView, which SimpleRecyclerAdapter calls on every
 * bind, so one item view can be rebound to different items.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A holder of SimpleRecyclerAdapter: it shows the item it is given in refreshView. */
public abstract class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Only itemView is kept; the adapter argument is not stored.
     */
    public SimpleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<T> adapter) {
        super(itemView);
    }

    protected abstract void refreshView(T data);

    public Context getContext() {
        return itemView.getContext();
    }
}
