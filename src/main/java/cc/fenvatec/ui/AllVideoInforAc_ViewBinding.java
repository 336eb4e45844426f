/*
 * Binds AllVideoInforAc's toolbar, recycler view and refresh layout from a root view, and sets
 * them back to null on unbind.
 */
package cc.fenvatec.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jvzynb.tpd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllVideoInforAc_ViewBinding implements Unbinder {
  private AllVideoInforAc target;

  /**
   * Each lookup is required and typed, so a missing or wrongly typed view throws with the quoted
   * field name.
   */
  @UiThread
  public AllVideoInforAc_ViewBinding(AllVideoInforAc target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.info_smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVideoInforAc target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
