/*
 * Builds a single vlayout row holding a Banner carousel of VodBean slides and an optional home
 * message. Binding turns the bean list into parallel image and title lists, configures the Banner
 * and starts it. A tap on a slide hands the matching bean to the registered callback. The bound
 * Banner is kept so the host can pause and resume autoplay with stopBanner and startBanner; both
 * do nothing before the first bind.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.app.App;
import cc.fenvatec.app.AppConstants;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.util.GlideImageLoader;
import cc.fenvatec.util.ColorItem;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jvzynb.tpd.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import np.NPFog;

public class CmsBannerLayoutAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;

    private int bannerHeight;

    private int mCount = 1;


    private Banner mBanner;

    private List<ColorItem> colorList = new ArrayList<>();

    /**
     * Held as the caller's list and read again on every bind. Banner click positions index into
     * it.
     */
    private List<VodBean> mItemBeanList;
    private int count;

    private boolean isInit = true;


    public CmsBannerLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VodBean> itemBeanList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;

        this.mItemBeanList = itemBeanList;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(NPFog.d(2131428348), parent, false));
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBanner((BannerViewHolder) holder);


    }

    private void bindBanner(BannerViewHolder holder) {
        count = mItemBeanList.size();
        // Remembers the bound Banner so stopBanner and startBanner can reach it later.
        mBanner = holder.bannerView;
        setBannerData(holder);

    }

    private void setBannerData(final BannerViewHolder holder) {
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        for (VodBean itemBean : mItemBeanList) {


            // Uses the slide image when present and otherwise falls back to the poster.
            if (itemBean.getVodPicSlide() != null) {

                String url = itemBean.getVodPicSlide();
                // A relative path is one containing "upload/vod/" and no "http". Such a path gets
                // the image base URL prepended, e.g. "upload/vod/a.jpg" becomes imageBaseUrl +
                // "/upload/vod/a.jpg". Absolute URLs pass through unchanged.
                if (url.contains("upload/vod/") && !url.contains("http")) {
                    url = AppConstants.imageBaseUrl + "/" + url;
                }

                images.add(url);
            } else {
                // Poster fallback, applying the same relative-path test as the slide branch above.
                String url = itemBean.getVodPic();
                if (url.contains("upload/vod/") && !url.contains("http")) {
                    url = AppConstants.imageBaseUrl + url;
                }
                images.add(url);
            }
            // Titles are added in the same order as images, so banner index i, the i-th title and
            // mItemBeanList.get(i) all describe the same video.
            titles.add(itemBean.getVodName());

        }

        // The message comes from the app config. It is shown only when non-null and non-empty, and
        // both branches set visibility so a rebound row never keeps a stale state.
        if (App.getInstance().getConfig().getApp_home_msg() != null && App.getInstance().getConfig().getApp_home_msg().length() != 0) {
            String msg=App.getInstance().getConfig().getApp_home_msg();
            holder.homeMsgView.setText(msg);
            holder.homeMsgLayout.setVisibility(View.VISIBLE);

        }else {
            holder.homeMsgLayout.setVisibility(View.GONE);

        }
        //设置图片集合
        holder.bannerView.setDelayTime(4000);
        // All settings, including the 4000 ms slide delay on the line above, are applied before
        // start(), which builds the pages from them.
        holder.bannerView.setImageLoader(new GlideImageLoader());
        holder.bannerView.setImages(images);
        holder.bannerView.setBannerTitles(titles);
        holder.bannerView.setBannerAnimation(com.youth.banner.Transformer.Default);
        holder.bannerView.setBannerStyle(5);
        holder.bannerView.start();
        holder.bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks are ignored until a callback is set. The position selects the bean in
                // list order, matching the image that was tapped.
                if (bannerCallback != null) {
                    bannerCallback.onBannerClick(mItemBeanList.get(position));
                }
            }
        });

    }

    public Banner getmBanner() {
        return mBanner;
    }

    public void setmBanner(Banner mBanner) {
        this.mBanner = mBanner;
    }

    /**
     * Safe to call before the row is bound, since it only acts on a Banner captured by bindBanner.
     */
    public void stopBanner() {

        Log.e("hhd2", "stopBanner" + (mBanner == null));
        if (mBanner != null) {
            mBanner.stopAutoPlay();

        }

    }

    /**
     * Resumes autoplay on the captured Banner. Like stopBanner, it does nothing before the first
     * bind.
     */
    public void startBanner() {


        Log.e("hhd2", "startBanner" + (mBanner == null));
        if (mBanner != null) {
            mBanner.startAutoPlay();

        }

    }

    /**
     * Looks up the banner, message text and message container once per inflated row.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        private Banner bannerView;
        private TextView homeMsgView;
        private LinearLayout homeMsgLayout;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(NPFog.d(R.id.decelerateAndComplete));

            homeMsgView = itemView.findViewById(NPFog.d(R.id.splash_end_card_view));
            homeMsgLayout = itemView.findViewById(NPFog.d(R.id.mbridge_iv_play));
        }
    }


    public int getBannerHeight() {

        return bannerHeight;
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    /**
     * Optional listener for slide taps. While it is null, taps do nothing.
     */
    private BannerClickCallback bannerCallback;

    public void setBannerCallback(BannerClickCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    public interface BannerClickCallback {
        public void onBannerClick(VodBean itemBean);
    }


}
