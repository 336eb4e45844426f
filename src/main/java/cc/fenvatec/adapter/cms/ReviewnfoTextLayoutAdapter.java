/*
 * A one-row vlayout section holding a sort label. Tapping the label toggles it between "按热度" and
 * "按时间" and reports the new text to an OnTextClickListener. The click handler is attached during
 * binding, and only if a listener is already set, so setOnTextClickListener has to be called
 * before the row binds.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jvzynb.tpd.R;

import np.NPFog;

public class ReviewnfoTextLayoutAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private com.alibaba.android.vlayout.LayoutHelper mLayoutHelper;

    /**
     * Nothing shown here changes this, so the section always has one row.
     */
    private int mCount = 1;

    private ReviewnfoTextLayoutAdapter.OnTextClickListener onTextClickListener;

    public ReviewnfoTextLayoutAdapter(Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         bindBanner((ReviewnfoTextLayoutAdapter.SortViewHolder) holder);
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 资源 id 需经 NPFog 解码
        return new ReviewnfoTextLayoutAdapter.SortViewHolder(LayoutInflater.from(mContext).inflate(NPFog.d(R.layout.fragment_cmsdetail), parent, false));
    }

    private void bindBanner(ReviewnfoTextLayoutAdapter.SortViewHolder viewHolder) {
        // Without a listener, no click handler is attached, so tapping the label does nothing and
        // its text never toggles. A listener set after binding only takes effect on the next bind.
        if (onTextClickListener != null){
            viewHolder.sortText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any text other than exactly "按热度", including whatever the layout starts
                    // with, becomes "按热度"; "按热度" becomes "按时间". The listener receives the text
                    // after the toggle, so a tap on "按热度" reports "按时间".
                    if ("按热度".equals(viewHolder.sortText.getText().toString())){
                        viewHolder.sortText.setText("按时间");
                    }else{
                        viewHolder.sortText.setText("按热度");
                    }
                    onTextClickListener.onTextClick(viewHolder.sortText.getText().toString());
                }
            });
        }
    }

    static class SortViewHolder extends RecyclerView.ViewHolder {

        private TextView sortText;
        public SortViewHolder(View itemView) {
            super(itemView);
            sortText = itemView.findViewById(NPFog.d(R.id.btn_reloading));
        }
    }

    /**
     * This has to be set before the row binds, because bindBanner attaches the click handler only
     * when a listener is already present.
     */
    public void setOnTextClickListener(ReviewnfoTextLayoutAdapter.OnTextClickListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }

    public interface OnTextClickListener {
        void onTextClick(String text);
    }
}
