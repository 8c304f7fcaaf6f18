/*
 * Holds the collection screen's swipe list, its pull-to-refresh container and its title bar. It
 * also holds one bindable click handler, which a subclass stores and applies through setClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View titleBar;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  /**
   * Fields are set directly from the arguments, so a subclass must pass the list first and the
   * title bar last.
   */
  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
