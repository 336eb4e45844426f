/*
 * Wraps a list of VodBean, which is null when the list key is absent.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class AllBean {
    private List<VodBean> list;

    public List<VodBean> getList() {
        return list;
    }
}
