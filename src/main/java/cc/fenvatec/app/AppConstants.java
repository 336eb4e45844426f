/*
 * Mutable static server URLs.
 */
package cc.fenvatec.app;

public class AppConstants {
    /**
     * The app's server. A setting: it points at this machine, where the server stand-in runs.
     */
    public static String BASE_URL = "http://127.0.0.1:8080";
    /**
     * Copied when the class loads, so a later change to BASE_URL leaves it unchanged.
     */
    public static String imageBaseUrl = BASE_URL;
}
