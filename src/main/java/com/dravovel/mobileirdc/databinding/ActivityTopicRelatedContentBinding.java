/*
 * Gives screens direct access to the seven views of the topic content layout: the back icon, topic
 * name, participation text, filter and content lists, refresh layout and participate button. All
 * are final and set once by the constructor, and no variables are bound.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTopicRelatedContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnParticipate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvParticipation;

  @NonNull
  public final TextView tvTopicName;

  /**
   * The parameters follow alphabetical field order, so callers must pass each view in that order,
   * not in layout order.
   */
  protected ActivityTopicRelatedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnParticipate,
      ImageView ivBack,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvContent,
      RecyclerView rvFilter,
      TextView tvParticipation,
      TextView tvTopicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParticipate = btnParticipate;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.rvFilter = rvFilter;
    this.tvParticipation = tvParticipation;
    this.tvTopicName = tvTopicName;
  }
}
