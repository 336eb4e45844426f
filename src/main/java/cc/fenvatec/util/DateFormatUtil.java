/*
 * Turns epoch times into text: format takes seconds, formatDate takes milliseconds, and formatTime
 * turns a Date into a relative phrase.
 */
package cc.fenvatec.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    /** A time in seconds, as text, shown as "yyyy-MM-dd HH:mm"; text that is no number throws. */
    public static String format(String seconds) {
        // "1700000000" becomes 1700000000000 ms, which is turned back into text for formatDate to
        // parse again.
        return formatDate(Long.parseLong(seconds.trim()) * 1000L + "");
    }

    /** A time in milliseconds, as text, shown as "yyyy-MM-dd HH:mm". */
    public static String formatDate(String ms) {
        // Locale.CHINA fixes the symbols; the time zone is the device default.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(ms)));
    }

    /** How long ago: 刚刚, N分钟前, N小时前, N天前, and the date after 30 days. */
    public static String formatTime(Date date) {
        // Whole minutes, rounded down: 90 minutes gives 1小时前, 29 days gives 29天前, and a future
        // date gives a negative count and so 刚刚.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000L;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return formatDate(date.getTime() + "");
    }
}
