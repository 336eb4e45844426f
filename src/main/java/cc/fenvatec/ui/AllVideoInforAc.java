/*
 * Shows a paged list of videos fetched from the vod API and loads a video's details when it is
 * tapped. Intent extras choose the query filter. A refresh resets to page 1 and replaces the list,
 * and each load-more fetches the next page and appends it. page_index, count_index and
 * videoDeailBeans are shared across requests: page_index advances only after a successful
 * response, and a page shorter than page_size stops further load-more requests. A tapped item's
 * details are stored in DataHolder.
 */
package cc.fenvatec.ui;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.adapter.cms.CmsAllVideoInfoAdapterNew;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.AllBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;
import cc.fenvatec.util.DataHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jvzynb.tpd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.uex.robot.core.utils.file.Loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Paged video list. It implements OnRefreshListener and OnLoadMoreListener so it can serve as
 * both the refresh and the load-more listener of the SmartRefreshLayout.
 */
public class AllVideoInforAc extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled by AllVideoInforAc_ViewBinding; all three views are required, so a missing id fails
     * binding.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.info_smartrefresh)
    SmartRefreshLayout smartRefreshLayout;

    CmsAllVideoInfoAdapterNew videoAdapter;
    private String title;
    private String vod_play_from;
    private int type;
    private int level;
    /**
     * Sent as the limit and used as the last-page threshold; onRefresh resets it to 20.
     */
    int page_size = 20;
    int load_size = 20;
    /**
     * Next page to request: 0 until the first refresh sets it to 1, then incremented after each
     * successful response.
     */
    int page_index = 0;
    /**
     * Backing list shared with videoAdapter; it is changed in place so the adapter sees every
     * change.
     */
    List<VodBean> videoDeailBeans = new ArrayList<>();

    @Override
    protected int intView() {
        return R.layout.ac_all_video_info;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initSubViews() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(R.id.toolbar);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void initData() {
        // Intent values are read first because the refresh started in initAdapter builds its query
        // from title, type, level and vod_play_from.
        initIntent();
        initAdapter();
    }

    private void initAdapter() {
        videoAdapter = new CmsAllVideoInfoAdapterNew(videoDeailBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loading indicator shown here is stopped by every getVod callback.
                VodBean item = videoDeailBeans.get(position);
                Loader.showLoading(AllVideoInforAc.this);
                getVod(item);
            }
        });
        smartRefreshLayout.setOnRefreshListener(this);
        // Triggers onRefresh, which loads page 1 into the list.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    private void initIntent() {
        // Extras must be present; getInt gives 0 for a missing level or type, and that selects the
        // vod_play_from filter in the query.
        title = getIntent().getExtras().getString("title");
        toolbar.setTitle(title);

        vod_play_from = getIntent().getExtras().getString("vod_play_from");
        level = getIntent().getExtras().getInt("level");
        type = getIntent().getExtras().getInt("type");
    }

    /**
     * Holds the item count of the page most recently returned (0 for no list); a page shorter
     * than page_size is the last.
     */
    int count_index;

    public void getVideoRecommendedNew() {
        // Page 1 always passes. Example: page 1 returns 20 items and page 2 returns 7, so
        // count_index is 7 and page_index is 3; the next load-more hits 7 < 20 and stops without a
        // request. A load-more before any refresh also stops, since page_index 0 and count_index 0
        // pass the test.
        if (page_index != 1 && count_index < page_size) {
            BaseApplication.showToast("全部加载完成");
            smartRefreshLayout.finishLoadMore(1000);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", page_size + "");
        map.put("page", page_index + "");
        // Type 0 filters by level when it is nonzero, otherwise by vod_play_from; any other type
        // sends the type plus the title as the class.
        if (type == 0) {
            if (level != 0) {
                map.put("level", level);
            } else {
                map.put("vod_play_from", vod_play_from);
            }
        } else {
            map.put("type", type);
            map.put("class", title);
        }
        RestClientBuilder request = RestClient.builder();
        request.url("/lvdou_api.php/v1.vod");
        request.params(map);
        request.success(new IHttpCallBack<IResponse<AllBean>>() {
            @Override
            public void onSuccess(IResponse<AllBean> data) {
                // A failed response ends both indicators and leaves page_index as it was, so the
                // same page is requested next time.
                if (!data.isSuccess()) {
                    BaseApplication.showToast(data.message);
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                count_index = data.data.getList() == null ? 0 : data.data.getList().size();
                // start is taken before the list is cleared, so on page 1 it can exceed the new
                // size; for that reason page 1 uses notifyDataSetChanged below.
                int start = videoDeailBeans.size();

                if (page_index == 1) {
                    videoDeailBeans.clear();
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                // An empty page adds nothing and leaves count_index at 0, so the next load-more
                // stops.
                if (data.data.getList() == null || data.data.getList().size() == 0) {
                    BaseApplication.showToast("数据为空,请联系管理员！");
                } else {
                    videoDeailBeans.addAll(data.data.getList());
                }
                int end = videoDeailBeans.size();
                Log.e("wwh---1", " start " + start + " end " + end);
                if (page_index == 1) {
                    videoAdapter.notifyDataSetChanged();
                } else {
                    // Example: 20 rows shown and a page of 7 returned gives start 20 and end 27,
                    // so 7 rows are inserted at position 20.
                    videoAdapter.notifyItemRangeInserted(start, end - start);
                }
                page_index++;
            }
        });
        // Failures and error codes both end the indicators without changing page_index.
        request.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });

        request.error(new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast("加载失败");
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
        request.build().request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging so the request asks for page 1 and its response replaces the list.
        page_size = 20;
        load_size = 20;
        page_index = 1;
        getVideoRecommendedNew();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Continues from page_index; the guard in getVideoRecommendedNew may end this without a
        // request.
        getVideoRecommendedNew();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen, and super still receives every item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {

    }

    /**
     * Requests details for the tapped video with rel_limit 10. On success the result is stored in
     * DataHolder under "vdeoInfo"; otherwise the server message or error is shown, and every path
     * stops the loading indicator.
     */
    public void getVod(VodBean vodBean) {
        HashMap<String, Object> stringHashMap = new HashMap<>();
        stringHashMap.put("vod_id", vodBean.getVod_id());
        stringHashMap.put("rel_limit", 10);
        RestClientBuilder request = RestClient.builder();
        request.url("/lvdou_api.php/v1.vod/detail");
        request.params(stringHashMap);
        request.success(new IHttpCallBack<IResponse<VodBean>>() {
            @Override
            public void onSuccess(IResponse<VodBean> data) {
                Loader.stopLoading();
                if (data.isSuccess()) {
                    System.out.println("id------------------" + data.data.getVod_id());
                    DataHolder.getInstance().put("vdeoInfo", data.data);
                } else {
                    BaseApplication.showToast(data.message);
                }
            }
        });
        request.failure(new FailureCallback() {
            @Override
            public void onFailure() {
                Loader.stopLoading();
                BaseApplication.showToast("加载失败");
            }
        });

        request.error(new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                Loader.stopLoading();
                BaseApplication.showToast("加载失败" + code + " msg" + msg);
            }
        });
        request.build().request();
    }
}
