/*
 * Callback pair for a reward ad: onAdClose when it closes, or onError with a message.
 */
package cc.fenvatec.adv;

/** Hears how a reward ad ends: closed after watching, or an error. */
public interface AdListener {
    void onAdClose();

    void onError(String msg);
}
