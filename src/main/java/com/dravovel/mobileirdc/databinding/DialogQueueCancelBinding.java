/*
 * Base binding for the queue-cancel dialog. It exposes the info text and the two buttons as final
 * fields, so a screen can set text and listeners on them directly; it has no bindable variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogQueueCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelQueue;

  @NonNull
  public final TextView btnNoCancelQueue;

  @NonNull
  public final TextView tvQueueInfo;

  protected DialogQueueCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelQueue,
      TextView btnNoCancelQueue,
      TextView tvQueueInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelQueue = btnCancelQueue;
    this.btnNoCancelQueue = btnNoCancelQueue;
    this.tvQueueInfo = tvQueueInfo;
  }
}
