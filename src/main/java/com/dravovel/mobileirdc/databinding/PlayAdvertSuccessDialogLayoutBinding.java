/*
 * Abstract binding with no view fields; its constructor only passes the component, root and local
 * field count on to ViewDataBinding.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlayAdvertSuccessDialogLayoutBinding extends ViewDataBinding {
  protected PlayAdvertSuccessDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
