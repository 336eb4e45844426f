/*
 * Wraps single Android, AndroidX, I/O and collection calls in static methods that take Object
 * arguments, cast them, and run the call only when a gate value passes a sign test; otherwise they
 * skip it and return null, 0, 0L, false or '\0'. Each wrapper picks one gate
 * (ActivityUtils.activityGate, ViewUtils.viewGate, UiHelper.uiGate or gateValue here) and one test
 * (< 0, <= 0, >= 0 or > 0). A wrong argument type raises ClassCastException only when the gate
 * lets the call through, and decodeText builds its inputs through these wrappers and UiHelper's.
 */
package com.tencent.bugly.crashreport;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.fenvatec.ActivityUtils;
import cc.fenvatec.ViewUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public class BuglyReflectHelper {
    public static boolean enabled = true;

    public static void closeReader(Object reader) throws IOException {
        if (ActivityUtils.activityGate() <= 0) {
            ((BufferedReader) reader).close();
        }
    }

    /**
     * Returns 0L rather than the clock when gateValue is zero or positive, so subtracting two such
     * calls then yields 0.
     */
    public static long timeMillisOrZero() {
        return gateValue() < 0 ? System.currentTimeMillis() : 0L;
    }

    /**
     * Returns 0 both for an empty list and when activityGate is positive, so a caller cannot tell
     * the two apart.
     */
    public static int listSize(Object list) {
        return ActivityUtils.activityGate() <= 0 ? ((List) list).size() : 0;
    }

    public static void printException(Object exception) {
        if (ViewUtils.viewGate() >= 0) {
            ((Exception) exception).printStackTrace();
        }
    }

    // 十六进制串逐字节解码后与生成的密钥异或
    public static String decodeText(String text) {
        int i = 0;
        String hexDigits = emptyString();
        String key = emptyString();
        // Runs fifteen times with index 0 to 14: hexDigits gains Integer.toHexString(index), up to
        // 'e', and key gains the decimal text of (int)(randomDouble()*10) ^ index, both only when
        // the buffer and hex gates pass.
        for (int index = 0; index < 15; index++) {
            hexDigits = UiHelper.bufferToString(UiHelper.appendString(UiHelper.appendString(new StringBuffer(), hexDigits),
                    UiHelper.toHexString(index)));
            key = UiHelper.bufferToString(ViewUtils.appendInt(UiHelper.appendString(new StringBuffer(), key),
                    (int) (ActivityUtils.randomDouble() * 10) ^ index));
        }
        while (stringLength(hexDigits) > 0) {}
        // Each pair of characters yields one byte, hence half the text length: the first
        // character's digitOf result in hexDigits shifted left 4, OR the second's; an odd-length
        // text makes charAtSafe read past the end and throw StringIndexOutOfBoundsException.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(stringLength(text) / 2);
        for (int index = 0; index < stringLength(text); index += 2) {
            ActivityUtils.writeByte(stream,
                    ViewUtils.digitOf(hexDigits, charAtSafe(text, index)) << 4
                    | ViewUtils.digitOf(hexDigits, charAtSafe(text, index + 1)));
        }
        byte[] bytes = ActivityUtils.toByteArray(stream);
        int length = bytes.length;
        int keyLength = stringLength(key);
        // XORs each byte with key character i % keyLength, cycling the key; an empty key with
        // non-empty bytes would make % throw ArithmeticException.
        for (; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ charAtSafe(key, i % keyLength));
        }
        return new String(bytes);
    }

    public static char charAtSafe(Object text, int index) {
        if (ViewUtils.viewGate() >= 0) {
            return ((String) text).charAt(index);
        }
        return '\0';
    }

    /**
     * The && short-circuits, so the handler is not touched and false is returned when viewGate is
     * zero or negative.
     */
    public static boolean postDelayed(Object handler, Object runnable, long delayMillis) {
        return ViewUtils.viewGate() > 0 && ((Handler) handler).postDelayed((Runnable) runnable, delayMillis);
    }

    // 由字符串哈希得出的开关值
    public static int gateValue() {
        // Its sign drives emptyString, findViewById, getClassName, the log wrappers, the fragment
        // lookups and timeMillisOrZero, each with its own < 0 or <= 0 test.
        return 0xffe53ad2 ^ ActivityUtils.hashOf("\u06e7\u06df\u06e2");
    }

    public static void setDrawerLock(Object drawer, int lockMode) {
        // Tests activityGate strictly below 0, so at exactly 0 the drawer and margin calls are
        // skipped while closeReader, listSize and trimString still run.
        if (ActivityUtils.activityGate() < 0) {
            ((DrawerLayout) drawer).setDrawerLockMode(lockMode);
        }
    }

    public static void openDrawer(Object drawer, int gravity) {
        if (ActivityUtils.activityGate() < 0) {
            ((DrawerLayout) drawer).openDrawer(gravity);
        }
    }

    public static InputStream openInputStream(Object connection) throws IOException {
        return ViewUtils.viewGate() > 0 ? ((HttpURLConnection) connection).getInputStream() : null;
    }

    public static void setMargins(Object params, int left, int top, int right, int bottom) {
        if (ActivityUtils.activityGate() < 0) {
            ((FrameLayout.LayoutParams) params).setMargins(left, top, right, bottom);
        }
    }

    public static String emptyString() {
        // Gives "" when gateValue is zero or negative and null otherwise; decodeText seeds
        // hexDigits and key from this.
        return gateValue() <= 0 ? "" : null;
    }

    public static View findViewById(Object view, int id) {
        if (gateValue() < 0) {
            return ((View) view).findViewById(id);
        }
        return null;
    }

    public static FragmentTransaction beginTransaction(Object manager) {
        return gateValue() <= 0 ? ((FragmentManager) manager).beginTransaction() : null;
    }

    public static String getClassName(Object clazz) {
        if (gateValue() < 0) {
            return ((Class) clazz).getName();
        }
        return null;
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        // Takes length shorts from offset and XORs each with key, keeping the low 16 bits as a
        // char, e.g. data {0x61} with key 0x20 gives "A"; length 0 gives "" and offset + length
        // past the array throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int stringLength(Object text) {
        if (ViewUtils.viewGate() >= 0) {
            return ((String) text).length();
        }
        return 0;
    }

    public static void styleActivity(Object activity) {
        if (ViewUtils.viewGate() >= 0) {
            Cracallback.styleable((Activity) activity);
        }
    }

    public static String trimString(Object text) {
        if (ActivityUtils.activityGate() <= 0) {
            return ((String) text).trim();
        }
        return null;
    }

    public static void closeDrawer(Object drawer, int gravity) {
        if (UiHelper.uiGate() >= 0) {
            ((DrawerLayout) drawer).closeDrawer(gravity);
        }
    }

    public static FragmentTransaction addFragment(Object transaction, int containerId, Object fragment, Object tag) {
        if (ViewUtils.viewGate() >= 0) {
            return ((FragmentTransaction) transaction).add(containerId, (Fragment) fragment, (String) tag);
        }
        return null;
    }

    public static FragmentTransaction showFragment(Object transaction, Object fragment) {
        if (UiHelper.uiGate() >= 0) {
            return ((FragmentTransaction) transaction).show((Fragment) fragment);
        }
        return null;
    }

    public static int logError(Object tag, Object message) {
        if (gateValue() < 0) {
            return Log.e((String) tag, (String) message);
        }
        return 0;
    }

    public static List getFragments(Object manager) {
        return gateValue() <= 0 ? ((FragmentManager) manager).getFragments() : null;
    }

    public static int logDebug(Object tag, Object message) {
        if (gateValue() < 0) {
            return Log.d((String) tag, (String) message);
        }
        return 0;
    }
}
