/*
 * A name and a selection flag, public and set directly.
 */
package cc.fenvatec.bean.response;

/** A top category of the category picker's left column. */
public class SortBean {
    public String bigSortName;
    public boolean isSelected;
}
