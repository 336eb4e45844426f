/*
 * Static helpers: viewGate XORs a fixed int with a fixed string's hash, and appendInt adds an
 * int's decimal text to the same buffer.
 */
package cc.fenvatec;

public class ViewUtils {

    // 由字符串哈希得出的开关值
    public static int viewGate() {
        return 0x1aba26 ^ ActivityUtils.hashOf("\u06e4\u06e2\u06df");
    }

    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static int digitOf(String digits, char c) {
        // Gives -1 when c is absent; digitOf("0123456789", '7') is 7.
        return digits.indexOf(c);
    }
}
