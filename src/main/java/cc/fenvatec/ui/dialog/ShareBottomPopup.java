/*
 * Bottom sheet built in initPopupContent from share_bottom_popup, with a title text, a cover image
 * loaded through ImageLoader, and send and cancel buttons. Send hands ShareUtil a fixed sentence
 * holding the title, then dismisses.
 */
package cc.fenvatec.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.fenvatec.util.ImageLoader;
import cc.fenvatec.util.ShareUtil;

import com.jvzynb.tpd.R;
import com.lxj.xpopup.core.BasePopupView;

/** The share sheet of a video: its name and picture at the bottom; sharing goes through the system's share sheet. */
public class ShareBottomPopup extends BasePopupView {
    private final String mTitle;
    private final String mPic;

    public ShareBottomPopup(Context context, String title, String pic) {
        super(context);
        mTitle = title;
        mPic = pic;
    }

    @Override
    protected void initPopupContent() {
        // If the content is already there, this call does nothing, so a second call does not stack
        // another copy.
        if (getChildCount() > 0) {
            return;
        }
        View content = LayoutInflater.from(getContext()).inflate(R.layout.share_bottom_popup, this, false);
        addView(content);
        ((TextView) content.findViewById(R.id.share_title)).setText(mTitle);
        ImageLoader.loadImage(getContext(), mPic, content.findViewById(R.id.share_pic));
        content.findViewById(R.id.share_send).setOnClickListener(v -> share());
        content.findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
    }

    private void share() {
        // A title of 长安 gives 推荐你看《长安》; the popup closes right after the chooser starts.
        ShareUtil.share(getContext(), "推荐你看《" + mTitle + "》");
        dismiss();
    }
}
