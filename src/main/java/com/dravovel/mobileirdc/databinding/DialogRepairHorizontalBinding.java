/*
 * Base binding for the repair confirmation dialog. It exposes the title, the description and two
 * button text views as final fields, and it holds the click object.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRepairHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  /**
   * Filled from the view with the reconnect id, while btnCancel comes from the cancel id, as set
   * by the subclass's slot map.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected DialogRepairHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnConfirm,
      TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
