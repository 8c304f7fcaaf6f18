/*
 * Holds a game label and a room label, an indicator view for each, the title bar and a pager. It
 * also holds one bindable click handler, which a subclass stores and applies through setClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.view.NoScrollViewPager;

public abstract class ActivityCollectNewBinding extends ViewDataBinding {
  @NonNull
  public final View indicatorGame;

  @NonNull
  public final View indicatorRoom;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final NoScrollViewPager viewPager;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  /**
   * Each argument goes straight into its field, so a subclass must pass them in this order, with
   * the two indicators first and the pager last.
   */
  protected ActivityCollectNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicatorGame,
      View indicatorRoom,
      View titleBar,
      TextView tvGame,
      TextView tvRoom,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorGame = indicatorGame;
    this.indicatorRoom = indicatorRoom;
    this.titleBar = titleBar;
    this.tvGame = tvGame;
    this.tvRoom = tvRoom;
    this.viewPager = viewPager;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
