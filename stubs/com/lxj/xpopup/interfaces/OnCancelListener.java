package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's cancel listener: the cancel button was pressed. */
public interface OnCancelListener {
    void onCancel();
}
