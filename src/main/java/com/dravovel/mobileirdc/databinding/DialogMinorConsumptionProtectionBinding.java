/*
 * Base binding for the minor-consumption dialog layout. It holds the click object that a screen
 * hands in and returns it from getClick, while the subclass decides how setClick wires that object
 * into views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMinorConsumptionProtectionBinding extends ViewDataBinding {
  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected DialogMinorConsumptionProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
