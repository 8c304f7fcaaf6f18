/*
 * Holds the manage screen's title bar and phone text views, set once by the constructor, plus the
 * click variable whose setter ActivityAccountManageBindingImpl supplies. getClick returns the last
 * value set, or null before any value is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountManageBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvPhone;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected ActivityAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
