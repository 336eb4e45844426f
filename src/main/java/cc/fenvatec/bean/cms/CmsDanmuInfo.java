/*
 * Holds CmsDanmuInfoBean, a danmu put together through setters for sending.
 */
package cc.fenvatec.bean.cms;

/** Danmu (bullet comments) of a video. */
public class CmsDanmuInfo {

    /** One danmu as sent: its text, colour ("#RRGGBB") and position type (1 scroll, 5 top, 4 bottom). */
    public static class CmsDanmuInfoBean {
        /**
         * The bean has setters only, so its fields are read back only by reflection-based
         * serialization such as Gson.
         */
        private String text;
        private String color;
        private int position;

        public void setText(String text) {
            this.text = text;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
