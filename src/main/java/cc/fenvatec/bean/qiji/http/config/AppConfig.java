/*
 * Deserialized at start and passed to App.setAppConfig. App's getters read config and
 * system_ad_config from it and return null until it is set; type_list is a public field read
 * directly.
 */
package cc.fenvatec.bean.qiji.http.config;

import java.util.List;

/** The app config the server gives at start. */
public class AppConfig {
    public List<TypeList> type_list;
    public Config config;
    public SystemAdConfig system_ad_config;

    public static class Config {
        private String app_home_msg;

        public String getApp_home_msg() {
            return app_home_msg;
        }
    }

    /** The comment pinned above the others. */
    public static class SystemAdConfig {
        /**
         * Is false when the key is absent, which turns the pinned comment off.
         */
        private boolean system_config_top_comment_status;
        private String system_config_top_comment_content;
        private String system_config_top_comment_name;
        private String system_config_top_comment_avtar;

        public boolean getSystem_config_top_comment_status() {
            return system_config_top_comment_status;
        }

        public String getSystem_config_top_comment_content() {
            return system_config_top_comment_content;
        }

        public String getSystem_config_top_comment_name() {
            return system_config_top_comment_name;
        }

        public String getSystem_config_top_comment_avtar() {
            return system_config_top_comment_avtar;
        }
    }
}
