package com.sigmob.sdk.mraid2;

/**
 * URL加载任务
 */
public final class LoadUrlTask implements Runnable {
    public final MraidHost host;  // MRAID宿主引用
    public final String url;      // 待加载的URL

    /**
     * 构造函数
     * @param host MRAID宿主实例
     * @param url 待加载的URL地址
     */
    public LoadUrlTask(MraidHost host, String url) {
        this.host = host;
        this.url = url;
    }

    /**
     * 执行URL加载操作
     */
    @Override
    public final void run() {
        // The URL loads on whichever thread runs this task; host and url are fixed at
        // construction.
        MraidHost.loadUrl(host, url);  // 调用宿主的加载方法
    }
}
