/*
 * Wraps the recommend list of VodBean, which is null when absent.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsTypeFilterVodList {
    private List<VodBean> recommend_list;

    public List<VodBean> getRecommend_list() {
        return recommend_list;
    }
}
