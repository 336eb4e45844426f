/*
 * Holds a single public remake string, null until set.
 */
package cc.fenvatec.bean;

public class VideoRemake {
    public String remake;
}
