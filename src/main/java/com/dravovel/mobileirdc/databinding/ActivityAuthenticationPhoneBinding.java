/*
 * Holds the phone screen's six views and one bindable click handler. The views include the code
 * input, the get-code and submit texts and the submit card. A subclass must store and apply the
 * handler through setClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAuthenticationPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView phoneHintText;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final View titleBar;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  /**
   * Fields are assigned straight from the arguments in this order, so a subclass must pass the
   * code input first and the title bar last.
   */
  protected ActivityAuthenticationPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEdit,
      TextView getCodeText,
      TextView phoneHintText,
      CardView submitCard,
      TextView submitText,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.getCodeText = getCodeText;
    this.phoneHintText = phoneHintText;
    this.submitCard = submitCard;
    this.submitText = submitText;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
