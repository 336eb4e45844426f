/*
 * Fixed dialog titled 更多 holding one padded text that says there is nothing more; a tap outside
 * closes it.
 */
package cc.fenvatec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** The "more" dialog of the video header. */
public class VideoMoreDialog extends Dialog {

    public VideoMoreDialog(Context context) {
        super(context);
        setTitle("更多");
        TextView content = new TextView(context);
        // setPadding takes pixels, so the gap changes with screen density.
        content.setPadding(48, 24, 48, 48);
        content.setText("暂无更多内容");
        setContentView(content);
        setCanceledOnTouchOutside(true);
    }
}
