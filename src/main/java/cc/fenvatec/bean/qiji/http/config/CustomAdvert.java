/*
 * Getter-only advert data; vod_link holds either a web address or a video id, so readers must tell
 * which it is before using it.
 */
package cc.fenvatec.bean.qiji.http.config;

/** A custom advert of the app config: its picture and its link, a web address or a video id. */
public class CustomAdvert {
    private String vod_pic;
    private String vod_link;
    private String vod_name;

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_link() {
        return vod_link;
    }

    public String getVod_name() {
        return vod_name;
    }
}
