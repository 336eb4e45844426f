/*
 * Generic envelope for qiji answers; callers check isSuccessful before reading data.
 */
package cc.fenvatec.net;

/** The qiji API's answer: code 1 is success, with data; otherwise msg says why. */
public class QJHttpResult<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccessful() {
        return code == 1;
    }
}
