/*
 * Shows one custom advert image as a single-item vlayout delegate and makes it clickable.
 * onCreateViewHolder picks the row layout from type, and onBindViewHolder hands the holder to
 * bindBanner. bindBanner loads the advert picture with Glide and attaches the click handler. A
 * click either opens a web link or finishes the current activity and starts the player for a
 * numeric video id. Nothing is bound when the advert or its picture is null or empty.
 */
package cc.fenvatec.adapter.cms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.app.App;
import cc.fenvatec.bean.qiji.http.config.CustomAdvert;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.jvzynb.tpd.R;

import np.NPFog;

public class CustomAdvLayoutAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private int mCount = 1;
    private LayoutHelper mLayoutHelper;
    private CustomAdvert advert;
    /**
     * Chooses the row layout: 1 and 3 have layouts of their own, and any other value uses the
     * default layout.
     */
    private int type;

    public CustomAdvLayoutAdapter(Context context, LayoutHelper layoutHelper, CustomAdvert advert, int type) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        this.advert = advert;
        this.type = type;
    }

    private void bindBanner(BannerViewHolder holder) {
        // Without a picture, the image and click listener are left as they were; no placeholder or
        // default handler is set.
        if (advert != null && advert.getVod_pic() != null && advert.getVod_pic().length() > 0) {
            //自定义广告
            Glide.with(mContext).load(advert.getVod_pic()).l().into(holder.bannerImage);
            holder.bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (advert.getVod_link() != null && advert.getVod_link().length() != 0) {
                        // A link containing "http" opens through ACTION_VIEW. Any other non-empty
                        // link is parsed as a numeric video id; one that is no number does nothing.
                        if (advert.getVod_link().contains("http")) {
                            Uri uri = Uri.parse(advert.getVod_link());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                        } else {
                            int vodId;
                            try {
                                // A link such as 123 becomes vodId 123; 12a throws
                                // NumberFormatException, which is logged and ends the click before
                                // anything is finished or started.
                                vodId = Integer.parseInt(advert.getVod_link());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                return;
                            }
                            ((Activity) mContext).finish();
                            PlayerActivityJavaPip.start(App.getAppContext(), vodId, advert.getVod_name(), false, true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBanner((BannerViewHolder) holder);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == 1) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_custom_adv_left, parent, false));
        } else if (type == 3) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_custom_adv_left_3, parent, false));
        } else {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_custom_adv, parent, false));
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView bannerImage;

        /**
         * Only bannerImage is kept, because bindBanner loads into it and sets its listener.
         */
        public BannerViewHolder(View view) {
            super(view);
            LinearLayout mTitle = view.findViewById(NPFog.d(R.id.mbridge_download_notify_target_name));
            bannerImage = view.findViewById(NPFog.d(R.id.adn_layout));
        }
    }
}
