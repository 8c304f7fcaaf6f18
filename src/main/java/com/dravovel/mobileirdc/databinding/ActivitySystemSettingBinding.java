/*
 * Exposes the back icon and seven text rows of the system settings layout as final fields, each
 * set once from the constructor in the order its parameters list them. The layout declares no
 * variables, so callers use these views directly for clicks and text.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvAccount;
  @NonNull public final TextView tvAuthentication;
  @NonNull public final TextView tvTeenagers;
  @NonNull public final TextView tvPersonalized;
  @NonNull public final TextView tvServiceAgreement;
  @NonNull public final TextView tvPrivacy;
  @NonNull public final TextView tvCancelAccount;

  /**
   * The argument order must match the subclass's casts; swapping two TextViews still compiles but
   * binds the wrong rows.
   */
  protected ActivitySystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvAccount, TextView tvAuthentication, TextView tvTeenagers,
      TextView tvPersonalized, TextView tvServiceAgreement, TextView tvPrivacy, TextView tvCancelAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvAccount = tvAccount;
    this.tvAuthentication = tvAuthentication;
    this.tvTeenagers = tvTeenagers;
    this.tvPersonalized = tvPersonalized;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvCancelAccount = tvCancelAccount;
  }
}
