/*
 * Defines the typed view holder for the user-centre fragment layout,
 * `R.layout.fragment_user_center_1`. Each field holds one view from that layout, so fragments can
 * reach the views directly instead of looking them up by id. The static `bind` and `inflate`
 * overloads either attach to an already inflated root or inflate the layout, and then cast the
 * result to this type. The actual mapping of views to fields is left to a concrete subclass, which
 * finds the views and passes them to the protected constructor in a fixed order. The class is
 * abstract, so callers only get instances through these factory methods.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.view.NoPaddingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is final and assigned exactly once in the constructor, so a reference read
 * from a binding never changes for that binding's lifetime.
 */
public abstract class FragmentUserCenter1Binding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPay;

  /**
   * Typed as plain `View`, so callers can only use generic view operations, such as visibility, on
   * it without casting.
   */
  @NonNull
  public final View diverGameCareer1;

  @NonNull
  public final View diverGameCareer2;

  @NonNull
  public final FrameLayout gameAccountLock;

  @NonNull
  public final TextView gameAccountTag;

  @NonNull
  public final FrameLayout gameFileLock;

  @NonNull
  public final TextView gameFileTag;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopMessage;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayout layoutAlreadyPlayGame;

  @NonNull
  public final ImageView layoutAssets;

  @NonNull
  public final ConstraintLayout layoutFloatTimeout;

  @NonNull
  public final LinearLayout layoutGameAccount;

  /**
   * Held as a plain `View`, unlike the `LinearLayout` sections beside it, so code that needs a
   * specific layout type must cast it.
   */
  @NonNull
  public final View layoutGameCareer;

  @NonNull
  public final LinearLayout layoutGameFile;

  @NonNull
  public final LinearLayout layoutGameValue;

  @NonNull
  public final LinearLayout layoutItemCardCount;

  @NonNull
  public final View layoutMoreServe;

  @NonNull
  public final LinearLayout layoutPlayTime;

  @NonNull
  public final LinearLayout layoutRemainingTime;

  /**
   * The two lists are only exposed here; their adapters and layout managers have to be set by the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewGameCareer;

  @NonNull
  public final RecyclerView recyclerViewMoreServer;

  @NonNull
  public final FrameLayout remainingTimeLock;

  @NonNull
  public final TextView remainingTimeTag;

  @NonNull
  public final RelativeLayout rlMessageRight;

  @NonNull
  public final Space spaceAssetsTag;

  @NonNull
  public final Space spaceGameCareer;

  @NonNull
  public final Space spaceMoreServeBottom;

  @NonNull
  public final TextView tvAlreadyPlayGameCount;

  @NonNull
  public final TextView tvAssetsTitle;

  /**
   * Uses the app's own `NoPaddingTextView` type, so the subclass must supply exactly that class at
   * this position or its cast fails.
   */
  @NonNull
  public final NoPaddingTextView tvFloatTimeout;

  @NonNull
  public final TextView tvGameAccountCount;

  @NonNull
  public final TextView tvGameCareerTitle;

  @NonNull
  public final TextView tvGameFileCount;

  @NonNull
  public final TextView tvGameValue;

  @NonNull
  public final TextView tvItemCardCount;

  @NonNull
  public final TextView tvMoreServeTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * The parameters must arrive in the same order as the field assignments below, because every
   * view is matched purely by position. Swapping two arguments of the same type would compile but
   * wire the wrong views, with no error.
   */
  protected FragmentUserCenter1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonPay, View diverGameCareer1, View diverGameCareer2, FrameLayout gameAccountLock,
      TextView gameAccountTag, FrameLayout gameFileLock, TextView gameFileTag, ImageView ivTopBg,
      ImageView ivTopMessage, CircleImageView ivUserAvatar, LinearLayout layoutAlreadyPlayGame,
      ImageView layoutAssets, ConstraintLayout layoutFloatTimeout, LinearLayout layoutGameAccount,
      View layoutGameCareer, LinearLayout layoutGameFile, LinearLayout layoutGameValue,
      LinearLayout layoutItemCardCount, View layoutMoreServe, LinearLayout layoutPlayTime,
      LinearLayout layoutRemainingTime, RecyclerView recyclerViewGameCareer,
      RecyclerView recyclerViewMoreServer, FrameLayout remainingTimeLock, TextView remainingTimeTag,
      RelativeLayout rlMessageRight, Space spaceAssetsTag, Space spaceGameCareer,
      Space spaceMoreServeBottom, TextView tvAlreadyPlayGameCount, TextView tvAssetsTitle,
      NoPaddingTextView tvFloatTimeout, TextView tvGameAccountCount, TextView tvGameCareerTitle,
      TextView tvGameFileCount, TextView tvGameValue, TextView tvItemCardCount,
      TextView tvMoreServeTitle, TextView tvNickName, TextView tvPlayTime, TextView tvRemainingTime,
      TextView tvUserName) {
    // `_localFieldCount` tells the base class how many observable fields to track; it must be set
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPay = buttonPay;
    this.diverGameCareer1 = diverGameCareer1;
    this.diverGameCareer2 = diverGameCareer2;
    this.gameAccountLock = gameAccountLock;
    this.gameAccountTag = gameAccountTag;
    this.gameFileLock = gameFileLock;
    this.gameFileTag = gameFileTag;
    this.ivTopBg = ivTopBg;
    this.ivTopMessage = ivTopMessage;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutAlreadyPlayGame = layoutAlreadyPlayGame;
    this.layoutAssets = layoutAssets;
    this.layoutFloatTimeout = layoutFloatTimeout;
    this.layoutGameAccount = layoutGameAccount;
    this.layoutGameCareer = layoutGameCareer;
    this.layoutGameFile = layoutGameFile;
    this.layoutGameValue = layoutGameValue;
    this.layoutItemCardCount = layoutItemCardCount;
    this.layoutMoreServe = layoutMoreServe;
    this.layoutPlayTime = layoutPlayTime;
    this.layoutRemainingTime = layoutRemainingTime;
    this.recyclerViewGameCareer = recyclerViewGameCareer;
    this.recyclerViewMoreServer = recyclerViewMoreServer;
    this.remainingTimeLock = remainingTimeLock;
    this.remainingTimeTag = remainingTimeTag;
    this.rlMessageRight = rlMessageRight;
    this.spaceAssetsTag = spaceAssetsTag;
    this.spaceGameCareer = spaceGameCareer;
    this.spaceMoreServeBottom = spaceMoreServeBottom;
    this.tvAlreadyPlayGameCount = tvAlreadyPlayGameCount;
    this.tvAssetsTitle = tvAssetsTitle;
    this.tvFloatTimeout = tvFloatTimeout;
    this.tvGameAccountCount = tvGameAccountCount;
    this.tvGameCareerTitle = tvGameCareerTitle;
    this.tvGameFileCount = tvGameFileCount;
    this.tvGameValue = tvGameValue;
    this.tvItemCardCount = tvItemCardCount;
    this.tvMoreServeTitle = tvMoreServeTitle;
    this.tvNickName = tvNickName;
    this.tvPlayTime = tvPlayTime;
    this.tvRemainingTime = tvRemainingTime;
    this.tvUserName = tvUserName;
  }

  /**
   * Uses the process-wide default binding component. The view must be the root that was inflated
   * from this layout.
   */
  public static FragmentUserCenter1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument overload when a parent is known.
   */
  @NonNull
  public static FragmentUserCenter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base `bind` with the layout id, which returns a general binding; the cast
   * assumes the view really belongs to this layout.
   */
  @Deprecated
  public static FragmentUserCenter1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserCenter1Binding)bind(component, view, R.layout.fragment_user_center_1);
  }

  /**
   * `attachToParent` is passed straight through; when it is true, the root is added to `parent`
   * during inflation.
   */
  @NonNull
  public static FragmentUserCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next method, passing the same layout id to
   * `inflateInternal` with an explicit component.
   */
  @Deprecated
  @NonNull
  public static FragmentUserCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentUserCenter1Binding)inflateInternal(inflater, R.layout.fragment_user_center_1, parent, attachToParent, component);
  }

  /**
   * Always inflates detached (`null` parent, `false` attach), so adding the root to a container is
   * left to the caller.
   */
  @Deprecated
  @NonNull
  public static FragmentUserCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUserCenter1Binding)inflateInternal(inflater, R.layout.fragment_user_center_1, null, false, component);
  }
}
