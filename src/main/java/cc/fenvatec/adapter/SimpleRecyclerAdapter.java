/*
 * Passes the item at each position to the holder's refreshView and reports the list size as the
 * item count, so subclasses only supply holders and fill mListData.
 */
package cc.fenvatec.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over mListData whose holders draw their own item in refreshView. */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {
    /**
     * Starts empty and is never null; after changing it, call a notify method so bound positions
     * stay within its size.
     */
    protected List<T> mListData = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder<T> holder, int position) {
        holder.refreshView(mListData.get(position));
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }
}
