/*
 * Public fields, read and set directly; isSelected marks the chosen row.
 */
package cc.fenvatec.bean;

/** A row of the category picker's right column: a header (viewType 0) or a small category. */
public class SortItem {
    public int viewType;
    public String name;
    public boolean isSelected;
}
