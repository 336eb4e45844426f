/*
 * Click listener that forwards each click to its DlanListPopBack's onCancelClick, which dismisses
 * the popup.
 */
package cc.fenvatec.toupin.dlan;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final DlanListPopBack owner;

    public CancelClickListener(DlanListPopBack owner) {
        this.owner = owner;
    }

    @Override
    public final void  onClick(View view) {
        this.owner.onCancelClick(view);
    }
}
