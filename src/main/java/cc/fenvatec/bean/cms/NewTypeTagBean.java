/*
 * A filter tag's text and its checked flag, both public and mutable.
 */
package cc.fenvatec.bean.cms;

public class NewTypeTagBean {
    public String name;
    public boolean ischecked;

    public NewTypeTagBean(String name, boolean ischecked) {
        this.name = name;
        this.ischecked = ischecked;
    }
}
