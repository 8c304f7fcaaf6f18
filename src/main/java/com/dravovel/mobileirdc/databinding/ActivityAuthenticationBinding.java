/*
 * Holds direct references to the five views of the authentication screen and one bindable click
 * handler, and leaves it to a subclass to apply that handler. The subclass constructor passes the
 * views in, and its setClick must store the handler and schedule a rebind. getClick only reads the
 * stored field.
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

public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final View actionBar;

  @NonNull
  public final EditText authenticationInputCardEt;

  @NonNull
  public final EditText authenticationInputNameEt;

  @NonNull
  public final CardView authenticationNextButtonCs;

  @NonNull
  public final TextView authenticationNextButtonTv;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  /**
   * Each view argument is stored as given in its final field, so callers must pass them in this
   * order. Swapping the two EditText arguments would quietly exchange the card and name fields.
   */
  protected ActivityAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionBar,
      EditText authenticationInputCardEt,
      EditText authenticationInputNameEt,
      CardView authenticationNextButtonCs,
      TextView authenticationNextButtonTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.authenticationInputCardEt = authenticationInputCardEt;
    this.authenticationInputNameEt = authenticationInputNameEt;
    this.authenticationNextButtonCs = authenticationNextButtonCs;
    this.authenticationNextButtonTv = authenticationNextButtonTv;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
