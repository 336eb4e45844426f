/*
 * Supplies a single title row to a vlayout DelegateAdapter and uses the layout helper the caller
 * hands in. Binding stores the holder in a field and wires two click targets; the copy target
 * passes the constructor's title to ShareUtil.copy. hideTitleLayout acts through that stored
 * holder, so it has an effect only after a bind has happened.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.util.ShareUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jvzynb.tpd.R;

import np.NPFog;

/**
 * 吸顶标题Adapter
 */
public class LiveVideoInforStickyTitleAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Fixed at one, so this adapter always contributes exactly one row.
     */
    private int mCount = 1;
    StickyViewHolder stickyViewHolder;
    private String title;

    public LiveVideoInforStickyTitleAdapter(Context context, LayoutHelper layoutHelper, String title) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickyViewHolder(LayoutInflater.from(mContext).inflate(NPFog.d(R.layout.ac_app_notice), parent, false));
    }

    /**
     * Does nothing before the first bind. onBindViewHolder never resets the visibility, so once
     * hidden the layout stays hidden when the same holder is bound again.
     */
    public void hideTitleLayout() {
        if (stickyViewHolder != null) {
            stickyViewHolder.titleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Kept in a field so hideTitleLayout can reach the holder after binding.
        stickyViewHolder = (StickyViewHolder) holder;
        stickyViewHolder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        stickyViewHolder.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the title given to the constructor, not the text currently shown in any
                // view.
                ShareUtil.copy(mContext, title);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class StickyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout titleLayout;
        private TextView moreText, copyText;

        public StickyViewHolder(View itemView) {
            super(itemView);
            TextView leftLine = itemView.findViewById(NPFog.d(R.id.tag_item));
            TextView title = itemView.findViewById(NPFog.d(R.id.id_content));
            moreText = itemView.findViewById(NPFog.d(R.id.dialog_checkbox));
            copyText = itemView.findViewById(NPFog.d(R.id.tag_item_img));
            TextView importantText = itemView.findViewById(NPFog.d(R.id.thumb_item));
            TextView timeText = itemView.findViewById(NPFog.d(R.id.time_item));
            titleLayout = itemView.findViewById(NPFog.d(R.id.mbridge_iv_vastok));
        }
    }

    private StickyMoreCallback moreCallback;

    public void setMoreCallback(StickyMoreCallback callback) {
        this.moreCallback = callback;
    }

    public interface StickyMoreCallback {
    }
}
