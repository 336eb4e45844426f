/*
 * Builds the launcher from one config request. The answer is checked and stored on App, and only
 * its first column becomes a CmsVideoFilterFragment inside main_container. Until that answer
 * arrives, typeList and page stay null, and the menu and onDestroy both guard against this.
 * Setting pages open in a dialog and are torn down when it closes.
 */
package cc.fenvatec.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.base.BaseFragment;
import cc.fenvatec.base.CmsVideoFilterFragment;
import cc.fenvatec.base.DanmuSettingPage;
import cc.fenvatec.base.PlaySettingPage;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.qiji.http.config.AppConfig;
import cc.fenvatec.bean.qiji.http.config.TypeList;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;

import com.jvzynb.tpd.R;
import com.uex.robot.core.net.RestClient;

/**
 * The launcher: loads the app config and shows the category page of the first column. Its menu
 * opens the column's full list, the play and danmu settings and sign-in.
 */
public class MainAc extends BaseActivity {
    /**
     * Item ids for the options menu; onOptionsItemSelected switches on these same values, so they
     * must stay distinct.
     */
    private static final int MENU_ALL = 1;
    private static final int MENU_PLAY_SETTING = 2;
    private static final int MENU_DANMU_SETTING = 3;
    private static final int MENU_LOGIN = 4;

    private Toolbar toolbar;
    private TypeList typeList;
    private CmsVideoFilterFragment page;

    @Override
    protected int intView() {
        return R.layout.ac_main;
    }

    @Override
    protected void initData() {
        // Found before the request because the answer sets its title and initSubViews hands it to
        // setSupportActionBar.
        toolbar = findViewById(R.id.toolbar);
        RestClient.builder().url("/lvdou_api.php/v1.app/config").success(new IHttpCallBack<IResponse<AppConfig>>() {
            @Override
            public void onSuccess(IResponse<AppConfig> data) {
                // An answer with a bad code or no columns stops here, so typeList and page stay
                // null and 全部视频 opens nothing.
                if (!data.isSuccess() || data.data.type_list == null || data.data.type_list.isEmpty()) {
                    BaseApplication.showToast(data.message);
                    return;
                }
                App.getInstance().setAppConfig(data.data);
                // Only the first column is used: with three columns in type_list, the other two
                // are never shown here.
                typeList = data.data.type_list.get(0);
                toolbar.setTitle(typeList.getType_name());
                // Built with MainAc.this, the activity, not the anonymous callback. initView runs
                // before initData, and its view lands in main_container, which the launch test
                // waits on.
                page = new CmsVideoFilterFragment(MainAc.this, typeList);
                ((FrameLayout) findViewById(R.id.main_container)).addView(page.initView());
                page.initData();
            }
        }).failure(() -> BaseApplication.showToast("加载失败"))
                .error((code, msg) -> BaseApplication.showToast("加载失败")).build().request();
    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // All four share group 0 and order 0, so they appear in the order they are added.
        menu.add(0, MENU_ALL, 0, "全部视频");
        menu.add(0, MENU_PLAY_SETTING, 0, "播放设置");
        menu.add(0, MENU_DANMU_SETTING, 0, "弹幕设置");
        menu.add(0, MENU_LOGIN, 0, "登录");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_ALL:
                // Before the config answer typeList is null, so the tap is consumed but opens
                // nothing.
                if (typeList != null) {
                    startActivity(new Intent(this, AllVideoInforAc.class)
                            .putExtra("title", typeList.getType_name()).putExtra("type", typeList.getType_id()));
                }
                return true;
            case MENU_PLAY_SETTING:
                showPage(new PlaySettingPage(this));
                return true;
            case MENU_DANMU_SETTING:
                showPage(new DanmuSettingPage(this));
                return true;
            case MENU_LOGIN:
                startActivity(new Intent(this, LoginAc.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each opening builds a fresh page with initView, then initData, then the dialog; destroy on
     * dismiss pairs with that build.
     */
    private void showPage(final BaseFragment settingPage) {
        View view = settingPage.initView();
        settingPage.initData();
        new AlertDialog.Builder(this).setView(view).setOnDismissListener(dialog -> settingPage.destroy()).show();
    }

    @Override
    protected void onDestroy() {
        // page is null when the config answer never succeeded.
        if (page != null) {
            page.destroy();
        }
        super.onDestroy();
    }
}
