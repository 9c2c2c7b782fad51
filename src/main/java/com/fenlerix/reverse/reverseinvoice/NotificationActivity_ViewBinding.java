/*
 * Looks up the three views NotificationActivity uses, from its window's decor view or a given
 * root, and stores them in its fields. A missing id or a wrong view type makes the lookup throw.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // When no root is given, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.mrNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'mrNotification'", RecyclerView.class);
    target.mCon3 = Utils.findRequiredViewAsType(source, R.id.con3, "field 'mCon3'", ConstraintLayout.class);
    target.mappbarpage = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'mappbarpage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again. The activity's
    // three fields are then set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrNotification = null;
    target.mCon3 = null;
    target.mappbarpage = null;
  }
}
