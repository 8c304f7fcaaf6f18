/*
 * Declares the binding for a layout holding a RecyclerView and a bindable click object; the list
 * view arrives through the constructor as a final field, and subclasses implement setClick to
 * store the handler that getClick returns.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected DialogFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
