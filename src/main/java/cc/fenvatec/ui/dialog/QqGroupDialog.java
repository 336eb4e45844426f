/*
 * Container class whose only member is the nested QqGroup bean.
 */
package cc.fenvatec.ui.dialog;

/** Holds the QQ groups listed by QQqunAdapter. */
public class QqGroupDialog {

    /** A QQ group shown by its name. */
    public static class QqGroup {
        public String name;
    }
}
