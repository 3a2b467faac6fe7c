/*
 * Lets an EpoxyController configure a CenteredHeroEmptyBindingModel_ through chained calls. It
 * covers the values bound into the layout (icon, showIcon, title), the layout and grid span,
 * listeners typed to that model and its DataBindingHolder, and the model's id.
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
 * Builder interface of CenteredHeroEmptyBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface CenteredHeroEmptyModelBuilder {
  /**
   * The boxed parameter types mean null can be passed.
   */
  CenteredHeroEmptyModelBuilder icon(Integer icon);
  /**
   * The listener is called when the model is bound to a view holder, and onUnbind's listener when
   * it is unbound from one.
   */
  CenteredHeroEmptyModelBuilder onBind(OnModelBoundListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  CenteredHeroEmptyModelBuilder onUnbind(OnModelUnboundListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  CenteredHeroEmptyModelBuilder showIcon(Boolean showIcon);
  CenteredHeroEmptyModelBuilder title(String title);
  /**
   * Replaces the model's default layout resource.
   */
  CenteredHeroEmptyModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * The callback returns the number of spans the model takes in a grid layout.
   */
  CenteredHeroEmptyModelBuilder spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback);
  /**
   * Visibility callbacks fire only while an EpoxyVisibilityTracker is attached to the
   * RecyclerView.
   */
  CenteredHeroEmptyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  CenteredHeroEmptyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  /**
   * Epoxy requires an id before a model is added to a controller. These overloads reduce longs,
   * numbers or char sequences to a single long id.
   */
  CenteredHeroEmptyModelBuilder id(long id);
  CenteredHeroEmptyModelBuilder id(@Nullable Number... ids);
  CenteredHeroEmptyModelBuilder id(long id1, long id2);
  CenteredHeroEmptyModelBuilder id(@Nullable CharSequence key);
  CenteredHeroEmptyModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);
  CenteredHeroEmptyModelBuilder id(@Nullable CharSequence key1, long id2);
}
