/*
 * Two text helpers over system services: a share chooser and the clipboard.
 */
package cc.fenvatec.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

public class ShareUtil {
    /** Shares the text through the system's share sheet. */
    public static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the picker, titled 分享到, every time instead of reusing a default app.
        context.startActivity(Intent.createChooser(send, "分享到"));
    }

    /** Puts the text on the clipboard. */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled text; a new clip replaces whatever was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
