/*
 * Holds only UserNoticeInfo, a getter-only bean filled by deserialization.
 */
package cc.fenvatec.bean.cms;

/** The user's help messages and their replies. */
public class UserNotice {

    /** A message: its title and content, the reply with its link, and the time in seconds. */
    public static class UserNoticeInfo {
        private String title;
        private String content;
        private String reply_content;
        private String reply_link;
        /**
         * Is 0 when absent; multiply by 1000 before passing it to Date or other millisecond APIs,
         * so 60 becomes 60000 ms.
         */
        private long create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getReply_link() {
            return reply_link;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
