/*
 * A column of the app config; NewAllTypeTagBean.initData turns its TypeExtend strings into filter
 * rows by splitting each one on commas.
 */
package cc.fenvatec.bean.qiji.http.config;

import cc.fenvatec.bean.cms.VodBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A column of the app config: its id, name, filter tags and recommend list. */
public class TypeList {
    private int type_id;
    private String type_name;
    /**
     * Null when the column has no filters; NewAllTypeTagBean then builds rows that hold only their
     * default tag.
     */
    private TypeExtend type_extend;
    private List<VodBean> recommend_list;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public TypeExtend getType_extend() {
        return type_extend;
    }

    public List<VodBean> getRecommend_list() {
        return recommend_list;
    }

    /** Comma-separated filter values. */
    public static class TypeExtend {
        /**
         * class is a Java keyword, so the field takes another name and this annotation maps the
         * JSON key "class" onto it.
         */
        @SerializedName("class")
        private String classNames;
        private String area;
        private String lang;
        private String year;

        public String getClassNames() {
            return classNames;
        }

        public String getArea() {
            return area;
        }

        public String getLang() {
            return lang;
        }

        public String getYear() {
            return year;
        }
    }
}
