/*
 * Declares the search layout's bindable state: two view references fixed at construction, and a
 * click handler object that subclasses store through setClick and callers read back through
 * getClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText editSearch;

  /** Set by the screen that shows this layout. */
  @Bindable
  protected Object mClick;

  /**
   * Takes the views the subclass has already found by id; both fields are declared non-null, so
   * the layout must contain them.
   */
  protected ActivityGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton,
      EditText editSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.editSearch = editSearch;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }
}
