/*
 * A video record with getters only, filled by deserialization from keys that match its field
 * names. All fields except the two ids are strings, so vod_score arrives as text, and absent keys
 * give null or 0.
 */
package cc.fenvatec.bean.cms;

public class VodBean {
    private int vod_id;
    private int type_id;
    private String vod_name;
    private String vod_pic;
    private String vod_pic_slide;
    private String vod_actor;
    private String vod_area;
    private String vod_lang;
    private String vod_class;
    private String vod_blurb;
    private String vod_year;
    private String vod_score;
    private String vod_director;
    private String vod_content;
    private String vod_remarks;

    public int getVod_id() {
        return vod_id;
    }

    public int getType_id() {
        return type_id;
    }

    /**
     * getVodName and getVod_name return the same field, as do the Pic, Lang and Blurb pairs, so
     * either spelling works.
     */
    public String getVodName() {
        return vod_name;
    }

    public String getVodPic() {
        return vod_pic;
    }

    /**
     * vod_pic_slide and vod_remarks have only camel-case getters.
     */
    public String getVodPicSlide() {
        return vod_pic_slide;
    }

    public String getVodLang() {
        return vod_lang;
    }

    public String getVodBlurb() {
        return vod_blurb;
    }

    public String getVodRemarks() {
        return vod_remarks;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public String getVod_area() {
        return vod_area;
    }

    public String getVod_lang() {
        return vod_lang;
    }

    public String getVod_class() {
        return vod_class;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public String getVod_year() {
        return vod_year;
    }

    /**
     * A string, not a number; CmsNewVideoAdapterNew hides it only when it is null or exactly
     * "0.0".
     */
    public String getVod_score() {
        return vod_score;
    }

    public String getVod_director() {
        return vod_director;
    }

    public String getVod_content() {
        return vod_content;
    }
}
