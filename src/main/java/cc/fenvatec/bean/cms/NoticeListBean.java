/*
 * Row data with getters only; deserialization fills the fields, and red is false when absent.
 */
package cc.fenvatec.bean.cms;

/** A row of the notice list: title, message, icon URL and whether it is unread (red). */
public class NoticeListBean {
    private String title;
    private String msg;
    private String icon;
    private boolean red;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isRed() {
        return red;
    }
}
