package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Stand-in for XPopup's builder: hands back the custom popup, which shows itself, or a confirm popup. */
public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean optionI;
        private boolean optionM;

        public Builder(Context context) {
            this.context = context;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // Returns the popup as given, so this builder's options never reach it, whereas
            // XPopup's builder hands its settings to the popup.
            return popupView;
        }

        /** Obfuscated boolean option as called; the stand-in only keeps it. */
        public Builder i(boolean value) {
            optionI = value;
            return this;
        }

        /** Obfuscated boolean option as called; the stand-in only keeps it. */
        public Builder m(boolean value) {
            optionM = value;
            return this;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            return new ConfirmPopupView(context, title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel);
        }
    }
}
