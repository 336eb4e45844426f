/*
 * Public-field holder for one play source row; it has no methods.
 */
package cc.fenvatec.bean.response;

/** A play source entry: its title, whether it is selected, and fag for a row kept hidden. */
public class vipVideoUrlList {
    public String vTitle;
    public boolean isSelect;
    public boolean fag;
}
