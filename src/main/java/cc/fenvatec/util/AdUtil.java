/*
 * isAdEnabled always returns false, so every caller takes its no-ad path.
 */
package cc.fenvatec.util;

/** Whether the player offers its ad entries. */
public class AdUtil {

    /** No ad SDK is built in (the reward ad behind AdManager is a stand-in), so none are offered. */
    public static boolean isAdEnabled() {
        return false;
    }
}
