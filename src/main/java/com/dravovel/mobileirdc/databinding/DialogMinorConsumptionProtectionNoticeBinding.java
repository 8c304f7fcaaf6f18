/*
 * Base binding for the minor-consumption notice dialog. It exposes the layout's content text view
 * and keeps the click object, which the subclass attaches to the confirm button and the tips link.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMinorConsumptionProtectionNoticeBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the view array that the subclass builds with mapBindings.
   */
  @NonNull
  public final TextView contentText;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected DialogMinorConsumptionProtectionNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
