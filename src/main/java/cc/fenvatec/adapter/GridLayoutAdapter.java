/*
 * A DelegateAdapter section that shows VideoInfo entries in one of two row layouts, picked by
 * comparing the instance's direction with the static vertical field. The caller supplies the
 * LayoutHelper, which onCreateLayoutHelper returns, and a fixed item count, which getItemCount
 * reports. onBindViewHolder takes the item at the position and bindGrid fills the GridViewHolder's
 * views. The vertical branch sets cover, name, remark and score, and the other branch sets only
 * picture and name. The remark is the first non-empty entry parsed from the vRemake JSON.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jvzynb.tpd.R;

import java.util.List;

import np.NPFog;

public class GridLayoutAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<VideoInfo> mItemBeanList;
    /**
     * The row count reported to the layout. It starts at 1, but both constructors overwrite it
     * with the caller's count.
     */
    private int mCount = 1;

    private GridCallback gridCallback;
    /**
     * Compared with vertical, and stays 0 when the four-argument constructor is used.
     */
    private int direction;
    public static int level = 1;
    /**
     * Never assigned in this class, so it is 0 unless set from outside, and a direction of 0 then
     * selects the vertical layout.
     */
    public static int vertical;


    /**
     * Leaves direction at 0, which matches vertical while vertical is 0, so rows use
     * item_video_type_1.
     */
    public GridLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VideoInfo> itemBeanList, int count) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = itemBeanList;
        this.mCount = count;
    }

    public GridLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VideoInfo> itemBeanList, int count, int direction) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = itemBeanList;
        this.mCount = count;
        this.direction = direction;
    }

    public void setGridCallback(GridCallback gridCallback) {
        this.gridCallback = gridCallback;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches create the same GridViewHolder, so each layout must contain the ids
        // bindGrid uses in its branch.
        if (direction == vertical) {
            return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_type_1, parent, false));

        } else {
            return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_hot_base1, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // mItemBeanList must hold at least mCount entries, since position runs up to
        // getItemCount() minus one.
        VideoInfo item = mItemBeanList.get(position);
        GridViewHolder gridViewHolder = (GridViewHolder) holder;
        bindGrid(gridViewHolder, item);
    }

    @Override
    public int getItemCount() {
        // Reports mCount rather than the list size, so a count of 6 over a list of 10 shows only
        // the first 6 items.
        return mCount;
    }

    private void bindGrid(GridViewHolder gridViewHolder, VideoInfo mResult) {
        if (direction == vertical) {
            final String url = mResult.getVPic();
            ImageLoader.loadImage(mContext, url, gridViewHolder.picture);
            gridViewHolder.nameText.setText(mResult.getVName());
            gridViewHolder.remakeText.setText(getRemake(mResult));
            setTxtMsg(gridViewHolder.remakeText, mResult);
            // A score is shown only when it is non-null and not the string "0.0". Clearing it
            // otherwise keeps a recycled row from showing an earlier item's score.
            if(mResult.getvScore() != null && !mResult.getvScore().equals("0.0")){
                gridViewHolder.scoreText.setText(mResult.getvScore());
            }else{
                gridViewHolder.scoreText.setText("");
            }

        } else {
            // The non-vertical branch reads getPic and getName instead of the vPic and vName
            // values.
            final String url = mResult.getPic();
            ImageLoader.loadImage(mContext, url, gridViewHolder.picture);
            gridViewHolder.nameText.setText(mResult.getName());

        }
        gridViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("mGridLayout", "setOnClickListener" + gridCallback);
            }
        });

    }

    /**
     * Returns the first non-empty remake from the vRemake JSON list, or "" when none has text or
     * there is no list.
     */
    private String getRemake(VideoInfo item){
        String remakeJson = item.getvRemake();
        // A null or empty vRemake parses to null and yields "", and malformed JSON throws out of
        // bindGrid.
        List<VideoRemake> remakeList = new Gson().fromJson(remakeJson, new TypeToken<List<VideoRemake>>() {
        }.getType());
        if (remakeList == null) {
            return "";
        }
        for (VideoRemake remakeRep : remakeList) {
            if(remakeRep.remake != null && remakeRep.remake.length() != 0){
                return remakeRep.remake;
            }
        }
        return "";
    }

    private void setTxtMsg(TextView textView, VideoInfo info) {
        textView.setText(getRemake(info));
    }

    /**
     * Declares no methods. setGridCallback stores an instance, and the click handler writes it to
     * the log.
     */
    public interface GridCallback {

    }

    /**
     * Looks up the row's views once, when the holder is created, so binding reuses them without
     * further searches.
     */
    static class GridViewHolder extends RecyclerView.ViewHolder {

        private ImageView picture;
        private TextView nameText;
        private LinearLayout container;
        private TextView remakeText;
        private TextView scoreText;


        public GridViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(NPFog.d(R.id.mbridge_iv_sound));
            picture = itemView.findViewById(NPFog.d(R.id.accessibility_custom_action_2));
            nameText = itemView.findViewById(NPFog.d(2131233260));
            TextView typeText = itemView.findViewById(NPFog.d(R.id.zxing_decode_succeeded));
            TextView douBan = itemView.findViewById(NPFog.d(2131233255));
            TextView actor = itemView.findViewById(NPFog.d(2131233263));
             remakeText = itemView.findViewById(NPFog.d(2131233266));
            scoreText = itemView.findViewById(NPFog.d(R.id.wrapper_states));

        }

    }
}
