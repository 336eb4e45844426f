package cc.fenvatec.net;

import cc.fenvatec.bean.cms.CmsTypeFilterVodList;

import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.HashMap;

/** The qiji API's calls. */
public class QJHttpMethod {

    public static void getTypeFilterVodList(HashMap<String, Object> params, IHttpCallBack<QJHttpResult<CmsTypeFilterVodList>> success,
            IFailure failure, IError error) {
        request("/qiji_api.php/v1.vod/typeFilterVodList", params, success, failure, error);
    }

    private static void request(String url, HashMap<String, Object> params, IHttpCallBack<?> success, IFailure failure, IError error) {
        RestClient.builder().url(url).params(params).success(success).failure(failure).error(error).build().request();
    }
}
