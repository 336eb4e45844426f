/*
 * Runs an activity's setup in a fixed order: layout from intView, ButterKnife binding, EventBus
 * registration, then the three init hooks; onDestroy undoes the binding and the registration.
 */
package cc.fenvatec.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.fenvatec.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the content view, so the layout must be set first.
        setContentView(intView());
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initData fills the views first, so a title it gives the toolbar stays when
        // initSubViews makes the toolbar the action bar.
        initData();
        initSubViews();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before unbinding keeps events from reaching getActivityMsgEvent once the
        // bound views are released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * MAIN delivers on the main thread, whatever thread posted, so getActivityMsgEvent may touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        getActivityMsgEvent(event);
    }

    protected abstract int intView();

    protected abstract void initEvent();

    protected abstract void initSubViews();

    protected abstract void initData();

    public abstract void getActivityMsgEvent(MessageEvent event);
}
