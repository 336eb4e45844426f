/*
 * Stateless static wrappers over String.hashCode, Math.random and ByteArrayOutputStream;
 * activityGate XORs a fixed int with a fixed string's hash.
 */
package cc.fenvatec;

import java.io.ByteArrayOutputStream;

public class ActivityUtils {

    // 由字符串哈希得出的开关值
    public static int activityGate() {
        return 0xffe54dad ^ hashOf("\u06e2\u06df\u06e7");
    }

    public static int hashOf(String text) {
        return text.hashCode();
    }

    public static double randomDouble() {
        return Math.random();
    }

    public static void writeByte(ByteArrayOutputStream stream, int value) {
        // Only the low eight bits of value are kept, so 0x1FF writes 0xFF.
        stream.write(value);
    }

    public static byte[] toByteArray(ByteArrayOutputStream stream) {
        return stream.toByteArray();
    }
}
