/*
 * Static front for qiji API calls: each public method posts its map to a fixed path through
 * request, and the user's calls first pass the map through withUser. Nothing here checks the
 * answer; the callbacks the caller gives receive the parsed QJHttpResult, the failure or the
 * error.
 */
package cc.fenvatec.net;

import cc.fenvatec.app.App;
import cc.fenvatec.bean.cms.CmsTopicListBean;
import cc.fenvatec.bean.cms.CmsTypeFilterVodList;
import cc.fenvatec.bean.cms.CmsUserInviteLogs;
import cc.fenvatec.bean.cms.CmsUserPointsLog;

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

    /** Collects the video, or takes it out of the user's collection when it is in it. */
    public static void collect(HashMap<String, Object> params, IHttpCallBack<QJHttpResult<CmsUserPointsLog>> success,
            IFailure failure, IError error) {
        // withUser adds user_id to the caller's own map, so the map passed in is changed as well
        // as sent.
        request("/qiji_api.php/v1.user/collect", withUser(params), success, failure, error);
    }

    /** Asks the author to update the video. */
    public static void requestUpdate(HashMap<String, Object> params, IHttpCallBack<QJHttpResult<CmsTopicListBean>> success,
            IFailure failure, IError error) {
        request("/qiji_api.php/v1.vod/requestUpdate", withUser(params), success, failure, error);
    }

    /** Reports a comment. */
    public static void commentTipOff(HashMap<String, Object> params, IHttpCallBack<QJHttpResult<CmsUserInviteLogs>> success,
            IFailure failure, IError error) {
        request("/qiji_api.php/v1.comment/tipOff", withUser(params), success, failure, error);
    }

    /** The user's calls carry the signed-in user's id. */
    public static HashMap<String, Object> withUser(HashMap<String, Object> params) {
        // With nobody signed in the key is left out rather than sent empty, so the server sees no
        // user_id at all.
        if (App.getUser() != null) {
            params.put("user_id", App.getUser().id);
        }
        return params;
    }

    /**
     * One RestClient chain per call, built and sent at once; the url given is only a path.
     */
    private static void request(String url, HashMap<String, Object> params, IHttpCallBack<?> success, IFailure failure, IError error) {
        RestClient.builder().url(url).params(params).success(success).failure(failure).error(error).build().request();
    }
}
