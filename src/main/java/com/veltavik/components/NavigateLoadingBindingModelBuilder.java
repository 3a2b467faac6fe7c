/*
 * Configures a loading row that has no content values. Apart from the layout and the span size,
 * only the id and the lifecycle callbacks can be set, so the row's look comes entirely from its
 * layout.
 */
package com.veltavik.components;

import android.view.ViewParent;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface of NavigateLoadingBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface NavigateLoadingBindingModelBuilder {
  NavigateLoadingBindingModelBuilder onBind(OnModelBoundListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);
  NavigateLoadingBindingModelBuilder onUnbind(OnModelUnboundListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);
  /**
   * Replaces the layout inflated for this row; the model then binds that layout instead, so it has
   * to be a data-binding layout.
   */
  NavigateLoadingBindingModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * The callback returns how many grid spans the row takes, given the total span count, the
   * position and the item count; passing null drops the override.
   */
  NavigateLoadingBindingModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
  /**
   * Visibility callbacks fire only while an EpoxyVisibilityTracker is attached to the
   * RecyclerView. The state variant reports discrete events such as visible, focused or invisible
   * rather than percentages.
   */
  NavigateLoadingBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);
  NavigateLoadingBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);
  NavigateLoadingBindingModelBuilder id(long id);
  NavigateLoadingBindingModelBuilder id(@Nullable Number... numberArr);
  NavigateLoadingBindingModelBuilder id(long id1, long id2);
  NavigateLoadingBindingModelBuilder id(@Nullable CharSequence charSequence);
  NavigateLoadingBindingModelBuilder id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr);
  NavigateLoadingBindingModelBuilder id(@Nullable CharSequence charSequence, long id);
}
