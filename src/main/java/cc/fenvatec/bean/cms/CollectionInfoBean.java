/*
 * The video sits under data, so getData() is null when that key is absent.
 */
package cc.fenvatec.bean.cms;

/** A collected video: its name and cover. */
public class CollectionInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
