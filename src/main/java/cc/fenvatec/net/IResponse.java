/*
 * Generic envelope whose T is the data shape; callers check isSuccess before they read data.
 */
package cc.fenvatec.net;

/** The lvdou API's answer: code 200 is success, with data; otherwise message says why. */
public class IResponse<T> {
    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
