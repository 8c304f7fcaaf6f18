/*
 * Holds the code-entry view and the get-code text of the teen-mode verification layout, plus the
 * click variable the subclass uses for back and get-code clicks. The two view fields are final and
 * set once by the constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeenagersVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final com.dravovel.mobileirdc.ui.view.VerifyCodeView verifyCodeView;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected ActivityTeenagersVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGetCode,
      com.dravovel.mobileirdc.ui.view.VerifyCodeView verifyCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGetCode = tvGetCode;
    this.verifyCodeView = verifyCodeView;
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
