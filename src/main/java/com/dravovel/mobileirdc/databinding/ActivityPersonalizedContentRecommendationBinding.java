/*
 * Declares the views and bindable handler of a personalized-recommendation layout: a Switch and a
 * title bar view, assigned once in the constructor, and mClick, which subclasses set through
 * setClick and getClick reads.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonalizedContentRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final Switch personalizedSwitch;

  @NonNull
  public final View titleBar;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  /**
   * The Switch comes first and the title bar second here, the reverse of the id slots the subclass
   * uses.
   */
  protected ActivityPersonalizedContentRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch personalizedSwitch,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalizedSwitch = personalizedSwitch;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
