/*
 * Supplies a single fixed row to a vlayout DelegateAdapter section. It inflates a layout into a
 * BannerViewHolder and hands the caller's LayoutHelper back when vlayout asks how to place the
 * section.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.bean.qiji.http.config.CustomAdvert;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jvzynb.tpd.R;

import np.NPFog;

public class MyFgUserInfoLayoutAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private CustomAdvert advert;
    private int type;
    /**
     * mCount starts at 1 and nothing shown here changes it, so this section always reports exactly
     * one row.
     */
    private int mCount = 1;

    public MyFgUserInfoLayoutAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BannerViewHolder instances.
        bindBanner((BannerViewHolder) holder);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returning the LayoutHelper given to the constructor lets the caller decide how this
        // one-row section is laid out among the other sections of the combined list.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 资源 id 需经 NPFog 解码
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(NPFog.d(R.layout.ksad_install_tips), parent, false));
    }

    private void bindBanner(BannerViewHolder viewHolder) {
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View itemView) {
            super(itemView);
            LinearLayout infoLayout = itemView.findViewById(NPFog.d(R.id.mbridge_download_notify_target_name));
            ImageView iconView = itemView.findViewById(NPFog.d(R.id.adn_layout));
        }
    }
}
