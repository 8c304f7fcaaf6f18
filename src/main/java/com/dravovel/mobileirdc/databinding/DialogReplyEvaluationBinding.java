/*
 * Base binding for the reply dialog. It exposes the text input and the send view as final fields
 * and holds the click object, which the subclass attaches only to the send view.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogReplyEvaluationBinding extends ViewDataBinding {
  /**
   * No binding expression touches this field's text; reading or writing it happens outside this
   * class.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView sendMsg;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  protected DialogReplyEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContent,
      TextView sendMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.sendMsg = sendMsg;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
