/*
 * App.recordHistory keeps the latest one in memory only.
 */
package cc.fenvatec.bean.cms;

/** The category picker's state: the selected row of its right column. */
public class TVHistory {
    public int rightIndex;

    public TVHistory(int rightIndex) {
        this.rightIndex = rightIndex;
    }
}
