/*
 * Groups the detail beans in one class: CmsDetailInfo holds the video, its VodPlayList entries,
 * each with Url episodes and a PlayerInfo, and its CommentList entries. Most fields are private
 * with no setters or constructors, so they get values only by reflection-based deserialization
 * such as Gson, matched by field name, and missing keys leave null, 0 or false. The public
 * isSelect and currentPosition fields hold picker state that callers set directly, and
 * CmsTransformAdapter reads Url.isSelect to mark an episode.
 */
package cc.fenvatec.adapter;

import cc.fenvatec.bean.cms.VodBean;

import java.util.List;

/** Holds the video detail beans the player screen and its pickers read. */
public class StickyTitleAdapter {

    /** A video's detail: the video, its play lists (one per source) and its comments. */
    public static class CmsDetailInfo {
        private VodBean vod;
        /**
         * Null, not empty, when the key is absent, so check it before iterating.
         */
        private List<VodPlayList> vod_play_list;
        private List<CommentList> comment_list;
        /** Whether the signed-in user has collected the video. */
        private boolean is_collect;

        public VodBean getVod() {
            return vod;
        }

        public List<VodPlayList> getVod_play_list() {
            return vod_play_list;
        }

        public List<CommentList> getComment_list() {
            return comment_list;
        }

        /**
         * False both when the video is not collected and when the key is absent, so the two cases
         * look the same.
         */
        public boolean isCollect() {
            return is_collect;
        }

        /** One episode of a play list. */
        public static class Url {
            private String name;
            private String url;
            private boolean vip;
            /**
             * Not part of the data: callers set it to mark an episode, and CmsTransformAdapter
             * turns it into the row's selected state.
             */
            public boolean isSelect;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public boolean isVIp() {
                return vip;
            }
        }

        /** One source's episodes. */
        public static class VodPlayList {
            private PlayerInfo player_info;
            /**
             * Kept as sent, and nothing here ties it to urls.size(), so the two can differ.
             */
            private int url_count;
            private List<Url> urls;
            public boolean isSelect;
            /**
             * Starts at 0 and changes only when callers set it.
             */
            public int currentPosition;

            public PlayerInfo getPlayer_info() {
                return player_info;
            }

            public int getUrl_count() {
                return url_count;
            }

            public List<Url> getUrls() {
                return urls;
            }

            /** The source's player: its shown name and whether it is for VIPs (vip_type 1). */
            public static class PlayerInfo {
                private String show;
                /**
                 * Is 0 when the key is absent, which reads as not a VIP source.
                 */
                private int vip_type;

                public String getShow() {
                    return show;
                }

                public int getVip_type() {
                    return vip_type;
                }
            }
        }

        public static class CommentList {
            private int id;
            /**
             * An Integer, unlike id, so it can be null, and unboxing it into an int then throws
             * NullPointerException.
             */
            private Integer comment_id;
            private String comment_content;
            private String comment_name;
            private String user_name;
            private String user_avatar;
            private boolean user_is_vip;
            private String create_time;
            private String child_comment_content;
            private String child_user_name;
            /**
             * Is 0 when the key is absent.
             */
            private int comment_reply;

            public int getId() {
                return id;
            }

            public Integer getComment_id() {
                return comment_id;
            }

            public String getComment_content() {
                return comment_content;
            }

            /**
             * Content, user name and avatar are the only CommentList fields with setters, so only
             * they can be rewritten after parsing.
             */
            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getComment_name() {
                return comment_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public boolean isUser_is_vip() {
                return user_is_vip;
            }

            /** "yyyy-MM-dd HH:mm" */
            public String getCreate_time() {
                return create_time;
            }

            public String getChild_comment_content() {
                return child_comment_content;
            }

            public String getChild_user_name() {
                return child_user_name;
            }

            public int getComment_reply() {
                return comment_reply;
            }
        }
    }
}
