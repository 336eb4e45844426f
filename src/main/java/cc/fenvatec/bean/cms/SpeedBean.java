/*
 * A speed label and a selection flag, public for CmsSpeedAdapter to read.
 */
package cc.fenvatec.bean.cms;

/** One entry of the player's speed list, e.g. "1.25X". */
public class SpeedBean {
    public String speedName;
    public boolean isSelected;

    public SpeedBean(String speedName) {
        // Starts unselected.
        this(speedName, false);
    }

    public SpeedBean(String speedName, boolean isSelected) {
        this.speedName = speedName;
        this.isSelected = isSelected;
    }
}
