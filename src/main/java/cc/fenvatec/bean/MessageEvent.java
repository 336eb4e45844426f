/*
 * Pairs an int code with a payload, delivered through EventBus to BaseActivity and BaseFragment
 * subscribers.
 */
package cc.fenvatec.bean;

public class MessageEvent {
    public int message;
    public Object object;

    public MessageEvent(int message, Object object) {
        this.message = message;
        this.object = object;
    }
}
