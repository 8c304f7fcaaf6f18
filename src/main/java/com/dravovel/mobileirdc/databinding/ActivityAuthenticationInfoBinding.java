/*
 * Holds the info screen's name text, id card text and title bar, plus one bindable click handler
 * that a subclass applies through setClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAuthenticationInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCardText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View titleBar;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  /**
   * Views are stored in parameter order, so callers must pass the id card text before the name
   * text.
   */
  protected ActivityAuthenticationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idCardText,
      TextView nameText,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCardText = idCardText;
    this.nameText = nameText;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
