/*
 * A page object built with a Context, not a platform Fragment; its EventBus registration starts in
 * initData and ends in destroy.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.view.View;

import cc.fenvatec.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page its host shows: initView() builds the view, then initData() fills it. From initData until
 * destroy() the page gets the app's MessageEvents in getActivityMsgEvent.
 */
public abstract class BaseFragment {
    protected Context context;

    public BaseFragment(Context context) {
        this.context = context;
    }

    public abstract View initView();

    /**
     * Subclasses that override initData must call super, or the page never gets events.
     */
    public void initData() {
        // EventBus throws on a second register of the same subscriber, so this check lets initData
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        getActivityMsgEvent(event);
    }

    protected abstract void getActivityMsgEvent(MessageEvent event);
}
