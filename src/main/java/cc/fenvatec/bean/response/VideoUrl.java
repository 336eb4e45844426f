/*
 * Public tile and isSelected fields, set and read directly.
 */
package cc.fenvatec.bean.response;

/** A video resource offered in the resource dialog: its title and whether it is selected. */
public class VideoUrl {
    public String tile;
    public boolean isSelected;
}
