/*
 * Declares the binding for a layout with a tips text view and a bindable click object: subclasses
 * supply the view through the constructor and implement how setClick stores and applies the
 * handler, while getClick reads the stored field.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFeedbackCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackTips;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected DialogFeedbackCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedbackTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackTips = feedbackTips;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
