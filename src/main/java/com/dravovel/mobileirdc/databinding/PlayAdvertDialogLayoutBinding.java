/*
 * Base binding for play_advert_dialog_layout that holds its four views as final fields, filled
 * once by a subclass constructor; bind() turns an already inflated view of that layout into its
 * binding through the default component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class PlayAdvertDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPay;

  protected PlayAdvertDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout,
      ImageView ivClose,
      ImageView ivContent,
      ImageView ivPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivPay = ivPay;
  }

  @NonNull
  public static PlayAdvertDialogLayoutBinding bind(@NonNull View view) {
    // Resolves the binding for this layout id through the app's mapper; the cast relies on that
    // mapper returning a subclass of this type.
    return (PlayAdvertDialogLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.play_advert_dialog_layout);
  }
}
