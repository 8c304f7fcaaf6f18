/*
 * Holds the two views of the redemption-code layout that screens reach directly, plus the click
 * variable that the subclass turns into listeners. Both view fields are final and filled once in
 * the constructor, and mClick is written only through the abstract setClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRedemptionCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editRedemptionCode;

  @NonNull
  public final View titleBar;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected ActivityRedemptionCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editRedemptionCode,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editRedemptionCode = editRedemptionCode;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the value, marks the binding dirty and schedules a rebind.
   */
  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
