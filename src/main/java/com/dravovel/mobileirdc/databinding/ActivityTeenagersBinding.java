/*
 * Holds the five views of the teenager-mode layout that screens read or change directly, plus the
 * click variable that the subclass turns into listeners on the back, action and forgot-password
 * views. The fields are final and filled once by the constructor, and mClick changes only through
 * setClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeenagersBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView forgetPasswordView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View titleBar;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  /**
   * The parameters follow alphabetical field order, not layout order, so the subclass must pass
   * the matching slots.
   */
  protected ActivityTeenagersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText,
      TextView forgetPasswordView,
      ImageView statusImage,
      TextView statusText,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.forgetPasswordView = forgetPasswordView;
    this.statusImage = statusImage;
    this.statusText = statusText;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
