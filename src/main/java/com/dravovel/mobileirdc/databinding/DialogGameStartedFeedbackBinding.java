/*
 * Exposes three views of its layout, a save text view, a close image and a QR code image, as final
 * non-null fields assigned once by the subclass constructor; the binding carries no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGameStartedFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  protected DialogGameStartedFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave,
      ImageView ivClose,
      ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
  }
}
