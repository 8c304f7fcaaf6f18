/*
 * Holds the web screen's back button, title bar, title text and web container as final fields,
 * plus the toolbar data variable the subclass uses to style the title bar. The fields are set once
 * by the constructor, and mToolbarData changes only through setToolbarData.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout webContainer;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mToolbarData;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      RelativeLayout titleBar,
      TextView titleText,
      LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.webContainer = webContainer;
  }

  /**
   * Implementations store the value, mark the binding dirty and request a rebind, so the title
   * updates on the next pass.
   */
  public abstract void setToolbarData(@Nullable Object toolbarData);

  @Nullable
  public Object getToolbarData() {
    return mToolbarData;
  }
}
