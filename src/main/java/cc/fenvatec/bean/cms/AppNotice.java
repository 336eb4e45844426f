/*
 * Holds only the nested AppNoticeInfo, whose fields are filled by deserialization and read through
 * getters.
 */
package cc.fenvatec.bean.cms;

/** The app's notices. */
public class AppNotice {

    /** A notice: title, intro, creation time, and is_top 1 for a pinned one. */
    public static class AppNoticeInfo {
        private String title;
        private String intro;
        private String create_time;
        /**
         * Is 0 when the key is absent, which reads as not pinned.
         */
        private int is_top;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_top() {
            return is_top;
        }
    }
}
