/*
 * Shows a grid of videos for one category, with five horizontal rows of filter tags (class, area,
 * language, year, sort) added as header views above the grid. A pull-to-refresh resets every
 * filter and refills the grid from the recommend list carried by typeList, with no request.
 * Tapping a tag or pulling up to load more calls loadVodList, which sends the current filters and
 * page number. The filter fields, the page counter and vodList are shared between the tag click
 * handlers, loadVodList and onRefresh. initView must run before initData, because initData and the
 * methods it reaches use the views that initView binds.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.adapter.cms.CmsNewVideoAdapterNew;
import cc.fenvatec.adapter.cms.NewVideoTypeAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsTypeFilterVodList;
import cc.fenvatec.bean.cms.NewAllTypeTagBean;
import cc.fenvatec.bean.cms.NewTypeTagBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.qiji.http.config.TypeList;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import cc.fenvatec.util.ThemeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jvzynb.tpd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import np.NPFog;

/**
 * 展示过滤标签的后台视频列表
 */
public class CmsVideoFilterFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private RecyclerView recyclerView;
    private TextView emptyView;
    private SmartRefreshLayout refreshLayout;
    private CmsNewVideoAdapterNew videoAdapter;
    private GridLayoutManager gridLayoutManager;
    NewVideoTypeAdapter classAdapter;
    NewVideoTypeAdapter areaAdapter;
    NewVideoTypeAdapter langAdapter;
    NewVideoTypeAdapter yearAdapter;
    NewVideoTypeAdapter sortAdapter;
    /**
     * Starts at 2 because page 1 is the recommend list that onRefresh copies from typeList; a tag
     * click sets 1 so the next load replaces the grid instead of appending.
     */
    int page = 2;

    /**
     * These filter values go into every loadVodList request, and onRefresh puts them back to these
     * same defaults.
     */
    private String area = "全部";   //地区
    private String year = "全部";   //年份

    /**
     * Overwritten from typeList in initList and in onRefresh, so this initial value is only seen
     * before initList runs.
     */
    private String typeId = "0";   //栏目id 0未过滤
    private String classFilter = "全部";  //分类
    private String lang = "全部"; //语言
    private String sort = "最新";   //排序

    /**
     * Supplies the category id, the first page of videos and, through NewAllTypeTagBean.initData,
     * the tag rows.
     */
    private final TypeList typeList;
    /**
     * The adapter is built on this list object, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<VodBean> vodList = new ArrayList<>();
    /**
     * Each tag list is likewise owned by its adapter and refilled in place by refreshFilterTags.
     */
    List<NewTypeTagBean> classTags = new ArrayList<>();
    List<NewTypeTagBean> areaTags = new ArrayList<>();
    List<NewTypeTagBean> langTags = new ArrayList<>();
    List<NewTypeTagBean> yearTags = new ArrayList<>();
    List<NewTypeTagBean> sortTags = new ArrayList<>();
    /**
     * Makes initData build the list only once, and stops refreshFilterTags from touching adapters
     * that do not exist yet.
     */
    boolean initialized;

    public CmsVideoFilterFragment(Context context, TypeList typeList) {
        super(context);
        this.typeList = typeList;
    }

    /**
     * Builds the class row from tagBeans1, so NewAllTypeTagBean.initData must have run first. The
     * list holds the same bean objects, which means the ischecked flags set below change those
     * shared beans.
     */
    private View createClassView() {
        View tagView = LayoutInflater.from(context).inflate(NPFog.d(R.layout.ksad_feed_novel_regular_image), null);
        RecyclerView tagRecycler = tagView.findViewById(NPFog.d(R.id.slot_layout));
        for (NewTypeTagBean tag : NewAllTypeTagBean.tagBeans1) {
            classTags.add(tag);
        }
        classAdapter = new NewVideoTypeAdapter(classTags);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NewTypeTagBean selectBean = classTags.get(position);
                // Clears every flag before setting one, so at most one tag in the row is checked.
                for (NewTypeTagBean bean : classTags) {
                    bean.ischecked = false;
                }
                // Setting page to 1 makes the load clear vodList and finish the refresh animation,
                // not the load-more one.
                page = 1;
                selectBean.ischecked = true;   // 设置为已选中
                classFilter = selectBean.name;
                baseQuickAdapter.notifyDataSetChanged();
                // Sends the request with this row's new value and the current values of the other
                // four rows.
                loadVodList(); //重新刷新后台数据

            }
        });

        tagRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        tagRecycler.setAdapter(classAdapter);
        return tagView;
    }

    /**
     * Same pattern as the class row, using tagBeans2; a click sets area.
     */
    private View createAreaView() {
        View tagView = LayoutInflater.from(context).inflate(NPFog.d(R.layout.ksad_feed_novel_regular_image), null);
        RecyclerView tagRecycler = tagView.findViewById(NPFog.d(R.id.slot_layout));
        for (NewTypeTagBean tag : NewAllTypeTagBean.tagBeans2) {
            areaTags.add(tag);
        }
        areaAdapter = new NewVideoTypeAdapter(areaTags);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NewTypeTagBean selectBean = areaTags.get(position);
                for (NewTypeTagBean bean : areaTags) {
                    bean.ischecked = false;
                }
                selectBean.ischecked = true;   // 设置为已选中
                page = 1;
                area = selectBean.name;

                baseQuickAdapter.notifyDataSetChanged();
                loadVodList(); //重新刷新后台数据

            }
        });

        tagRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        tagRecycler.setAdapter(areaAdapter);
        return tagView;
    }


    /**
     * Same pattern, using tagBeans3; a click sets lang.
     */
    private View createLangView() {
        View tagView = LayoutInflater.from(context).inflate(NPFog.d(R.layout.ksad_feed_novel_regular_image), null);
        RecyclerView tagRecycler = tagView.findViewById(NPFog.d(R.id.slot_layout));
        for (NewTypeTagBean tag : NewAllTypeTagBean.tagBeans3) {
            langTags.add(tag);
        }
        langAdapter = new NewVideoTypeAdapter(langTags);
        langAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NewTypeTagBean selectBean = langTags.get(position);
                for (NewTypeTagBean bean : langTags) {
                    bean.ischecked = false;
                }
                selectBean.ischecked = true;   // 设置为已选中
                page = 1;
                lang = selectBean.name;

                baseQuickAdapter.notifyDataSetChanged();
                loadVodList(); //重新刷新后台数据

            }
        });

        tagRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        tagRecycler.setAdapter(langAdapter);
        return tagView;
    }


    /**
     * Same pattern, using tagBeans4; a click sets year.
     */
    private View createYearView() {
        View tagView = LayoutInflater.from(context).inflate(NPFog.d(R.layout.ksad_feed_novel_regular_image), null);
        RecyclerView tagRecycler = tagView.findViewById(NPFog.d(R.id.slot_layout));
        for (NewTypeTagBean tag : NewAllTypeTagBean.tagBeans4) {
            yearTags.add(tag);
        }
        yearAdapter = new NewVideoTypeAdapter(yearTags);
        yearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NewTypeTagBean selectBean = yearTags.get(position);
                for (NewTypeTagBean bean : yearTags) {
                    bean.ischecked = false;
                }
                page = 1;
                selectBean.ischecked = true;   // 设置为已选中
                year = selectBean.name;

                baseQuickAdapter.notifyDataSetChanged();
                loadVodList(); //重新刷新后台数据

            }
        });

        tagRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        tagRecycler.setAdapter(yearAdapter);
        return tagView;
    }

    /**
     * Same pattern, using tagBeans5; a click sets sort.
     */
    private View createSortView() {
        View tagView = LayoutInflater.from(context).inflate(NPFog.d(R.layout.ksad_feed_novel_regular_image), null);
        RecyclerView tagRecycler = tagView.findViewById(NPFog.d(R.id.slot_layout));
        for (NewTypeTagBean tag : NewAllTypeTagBean.tagBeans5) {
            sortTags.add(tag);
        }
        sortAdapter = new NewVideoTypeAdapter(sortTags);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NewTypeTagBean selectBean = sortTags.get(position);
                for (NewTypeTagBean bean : sortTags) {
                    bean.ischecked = false;
                }
                selectBean.ischecked = true;   // 设置为已选中
                page = 1;
                sort = selectBean.name;

                baseQuickAdapter.notifyDataSetChanged();
                loadVodList(); //重新刷新后台数据

            }
        });

        tagRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        tagRecycler.setAdapter(sortAdapter);
        return tagView;
    }


    /**
     * Sends all filters and the current page. On success it replaces the list when page is 1 and
     * appends otherwise, then advances page. On a failed result it only shows a message and stops
     * the load-more animation.
     */
    private void loadVodList() {
        HashMap<String, Object> filterHashMap = new HashMap<>();
        filterHashMap.put("area", area);   //地区
        filterHashMap.put("year", year); //年份
        filterHashMap.put("type_id", typeId); //栏目，对应后台一级分类体系
        filterHashMap.put("page", page);  //分页
        filterHashMap.put("lang", lang); //语言
        filterHashMap.put("class", classFilter); //类别
        filterHashMap.put("sort", sort); //排序
        QJHttpMethod.getTypeFilterVodList(filterHashMap,
                new IHttpCallBack<QJHttpResult<CmsTypeFilterVodList>>() {
                    @Override
                    public void onSuccess(QJHttpResult<CmsTypeFilterVodList> result) {
                        if (result.isSuccessful()) {
                            // Captured before any clear, so on later pages it marks where the new
                            // items begin. On page 1 it is not used, because the whole adapter is
                            // redrawn.
                            int startInx = vodList.size();
                            if (page == 1) {
                                vodList.clear();
                                refreshLayout.finishRefresh();
                            } else {    //上拉加载
                                refreshLayout.finishLoadMore();
                            }
                            // A null or empty page means nothing was found when page is 1, since
                            // the list was just cleared, and the end of the data on any later
                            // page.
                            if (result.data.getRecommend_list() != null && result.data.getRecommend_list().size() != 0) {
                                emptyView.setVisibility(View.GONE);
                                vodList.addAll(result.data.getRecommend_list());
                            } else {
                                if (page == 1) { //第1页就为空
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    BaseApplication.showToast("数据为全部加载完成");
                                }
                            }
                            int vodSize = vodList.size();
                            if (page == 1) {   //刷新不能局部刷新重置存在快速刷新的时候对尾部数据的不处理
                                videoAdapter.notifyDataSetChanged();
                            } else {
                                // Adapter positions count the five header views. For example, with
                                // 20 videos already shown and 10 added, this notifies 10 items
                                // starting at position 25.
                                videoAdapter.notifyItemRangeInserted(startInx + videoAdapter.getHeaderLayoutCount(), vodSize - startInx);
                            }
                            // Only a successful result advances page, so after a failure the next
                            // load-more asks for the same page again.
                            page++;
                        } else {
                            BaseApplication.showToast(result.msg);
                            // Only the load-more animation is finished here, so a failed result on
                            // page 1 does not call finishRefresh.
                            refreshLayout.finishLoadMore();
                        }
                    }

                }, new FailureCallback() {
                    @Override
                    public void onFailure() {
                        // The failure and error callbacks both show the same message and finish
                        // only the load-more animation.
                        BaseApplication.showToast("加载失败");
                        refreshLayout.finishLoadMore();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        BaseApplication.showToast("加载失败");
                        refreshLayout.finishLoadMore();
                    }
                });


    }

    /**
     * initData on NewAllTypeTagBean must come before the five create methods, because each copies
     * its tag list from there. The rows appear in the order they are added.
     */
    private void initList() {
        typeId = "" + typeList.getType_id(); //栏目Id 0未过滤 或指定栏目id
        NewAllTypeTagBean.initData(typeList);
        videoAdapter = new CmsNewVideoAdapterNew(vodList);
        videoAdapter.addHeaderView(createClassView());
        videoAdapter.addHeaderView(createAreaView());
        videoAdapter.addHeaderView(createLangView());
        videoAdapter.addHeaderView(createYearView());
        videoAdapter.addHeaderView(createSortView());
        // Span count is 3 on phones. On tablets it is 4 when ThemeUtil.getOrientation returns
        // ORIENTATION_LANDSCAPE, otherwise 5.
        if (ThemeUtil.isTablet(context)) {
            int orientation = ThemeUtil.getOrientation(context);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                gridLayoutManager = new GridLayoutManager(context, 4);
            } else {
                gridLayoutManager = new GridLayoutManager(context, 5);
            }
        } else {
            gridLayoutManager = new GridLayoutManager(context, 3);
        }
        // Adds 8 px on every side of each child, header rows included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = 8;
                outRect.right = 8;
                outRect.bottom = 8;
                outRect.top = 8;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the player for the tapped video with its id and name.
                VodBean bean = vodList.get(position);
                PlayerActivityJavaPip.start(context, bean.getVod_id(), bean.getVodName(), false);
            }
        });

    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {
        // Event 8021 is only logged; the span count chosen in initList stays unchanged.
        if (event.message == 8021) {
            int newConfig = (Integer) event.object;
            Log.e("UI_ONCONFIGURATIONCHANGED","" + newConfig);
        }
    }

    /**
     * 初始化视图数据
     */
    @Override
    public void initData() {
        super.initData();
        // The refresh listener is set before autoRefresh, so the automatic refresh reaches
        // onRefresh and fills the grid.
        if (!initialized) {
            initialized = true;
            initList();
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public View initView() {
        // Binds the three views that initList, loadVodList and onRefresh use; this must run before
        // initData.
        View view = View.inflate(context, R.layout.cms_fragment_base, null);
        recyclerView = view.findViewById(NPFog.d(R.id.sig_native_video_sound_rl));
        emptyView = view.findViewById(NPFog.d(R.id.note_recycler_view));
        refreshLayout = view.findViewById(NPFog.d(R.id.sig_ad_privacy_permission));
        return view;
    }

    //刷新数据，显示加载动画时调用
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Resets all filters locally and fills the grid from typeList without a request. page
        // becomes 2, so the next load-more fetches the second page.
        area = "全部";
        year = "全部";
        typeId = "" + typeList.getType_id(); //栏目-对应后台一级分类列表
        classFilter = "全部";
        lang = "全部";
        sort = "最新";
        page = 2;
        vodList.clear();
        vodList.addAll(typeList.getRecommend_list());
        if (vodList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        videoAdapter.notifyDataSetChanged();
        // Rebuilds the tag rows so that what is shown matches the filters reset above.
        refreshFilterTags();
        // Ends the refresh animation after a 1000 ms delay, since no request runs here.
        refreshLayout.finishRefresh(1000);

    }

    private void refreshFilterTags() {
        // Returns early when initList has not yet created the tag adapters.
        if (!initialized) {
            return;
        }
        // The shared tag data is rebuilt first, then each row's list is cleared and refilled in
        // place so its adapter keeps the same list object.
        NewAllTypeTagBean.initData(typeList);
        classTags.clear();
        areaTags.clear();
        langTags.clear();
        yearTags.clear();
        sortTags.clear();

        classTags.addAll(NewAllTypeTagBean.tagBeans1);
        areaTags.addAll(NewAllTypeTagBean.tagBeans2);
        langTags.addAll(NewAllTypeTagBean.tagBeans3);
        yearTags.addAll(NewAllTypeTagBean.tagBeans4);
        sortTags.addAll(NewAllTypeTagBean.tagBeans5);
        classAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        langAdapter.notifyDataSetChanged();
        langAdapter.notifyDataSetChanged();
        yearAdapter.notifyDataSetChanged();
        sortAdapter.notifyDataSetChanged();
    }

    //上拉加载更多时调用
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Asks for the current page with whatever filters are selected.
        loadVodList();
    }
}
