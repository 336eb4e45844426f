package cc.fenvatec.net;

import com.uex.robot.core.net.callback.ISuccess;

/** The app's success callback; T is the shape the response body is parsed into. */
public interface IHttpCallBack<T> extends ISuccess<T> {
}
