/*
 * Exposes the password screen's title bar, tip text, code-entry view and forgot-password text as
 * final fields. It also keeps the click variable whose handler the subclass attaches to the back
 * and forgot-password views. The constructor sets each field once, and mClick is written only by
 * setClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeenagersPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetPasswordView;

  @NonNull
  public final com.dravovel.mobileirdc.ui.view.VerifyCodeView passwordView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View titleBar;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected ActivityTeenagersPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetPasswordView,
      com.dravovel.mobileirdc.ui.view.VerifyCodeView passwordView,
      TextView tipText,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPasswordView = forgetPasswordView;
    this.passwordView = passwordView;
    this.tipText = tipText;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the handler and schedule a rebind that reattaches the listeners.
   */
  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
