/*
 * Mutable state for a danmu being composed, with colour and type defaults set at construction.
 */
package cc.fenvatec.bean.danmu;

/** The danmu being written: its text and the colour and position type picked, white and scrolling at first. */
public class DanmuinfoNew {
    private String content;
    private String color = "#FFffff";
    /**
     * Uses the same numbers as CmsDanmuInfoBean.position: 1 for scrolling, 5 for top and 4 for
     * bottom.
     */
    private int type = 1;

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
