/*
 * Holds the views of a game-type layout as final fields set by the constructor: a search field,
 * two recycler views and a title bar view. It also declares a bindable click object that
 * subclasses store in setClick and getClick returns.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGameTypeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView gameListRecyclerView;

  @NonNull
  public final RecyclerView gameTypeRecyclerView;

  @NonNull
  public final View titleBar;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  /**
   * Parameter order matters: the subclass passes slot 4 as gameListRecyclerView and slot 3 as
   * gameTypeRecyclerView, so swapping these two swaps the lists.
   */
  protected ActivityGameTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch,
      RecyclerView gameListRecyclerView,
      RecyclerView gameTypeRecyclerView,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.gameListRecyclerView = gameListRecyclerView;
    this.gameTypeRecyclerView = gameTypeRecyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
