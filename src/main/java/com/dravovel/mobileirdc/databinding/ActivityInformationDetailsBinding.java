/*
 * Declares what an information-details layout binds: a title bar view and a LinearLayout
 * container, fixed at construction, plus the mClick handler, written by the subclass in setClick
 * and read back by getClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInformationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final LinearLayout webContainer;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected ActivityInformationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar,
      LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webContainer = webContainer;
  }

  /**
   * Implementations must assign mClick here, since getClick only returns that field.
   */
  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
