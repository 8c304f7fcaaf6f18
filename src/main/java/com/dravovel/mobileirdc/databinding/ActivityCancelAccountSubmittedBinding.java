/*
 * Holds the help and tip texts of the cancellation result screen and one bindable click handler,
 * which a subclass stores and applies through setClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCancelAccountSubmittedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTip;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  /**
   * The help text comes before the tip text, and a subclass must pass them in this order.
   */
  protected ActivityCancelAccountSubmittedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHelp,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHelp = tvHelp;
    this.tvTip = tvTip;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
