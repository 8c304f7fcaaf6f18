package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCircleVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout videoPlayer;

  protected ActivityCircleVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }
}
