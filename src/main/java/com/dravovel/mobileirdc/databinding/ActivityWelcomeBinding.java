/*
 * Exposes the welcome layout's pager, dot row, focus dot and enter button as final fields set once
 * by the constructor. No variables are bound, so screens drive paging, the dots and the enter
 * click through these views directly.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final View viewDotFocus;

  @NonNull
  public final LinearLayout viewGroupDots;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The parameters follow alphabetical field order.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEnter,
      View viewDotFocus,
      LinearLayout viewGroupDots,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.viewDotFocus = viewDotFocus;
    this.viewGroupDots = viewGroupDots;
    this.viewpager = viewpager;
  }
}
