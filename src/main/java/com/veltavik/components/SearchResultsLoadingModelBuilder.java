/*
 * Holds the setup calls for a data-binding row with no content: an id for diffing, an optional
 * layout and span override, and callbacks for bind, unbind and visibility. All of these calls must
 * run before the model joins a controller's build.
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
 * Builder interface of SearchResultsLoadingBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface SearchResultsLoadingModelBuilder {
  /**
   * Runs after the row's binding is populated, with the holder that exposes it. onUnbind below
   * runs when that holder is released or recycled, which makes it the place to undo anything
   * started here.
   */
  SearchResultsLoadingModelBuilder onBind(OnModelBoundListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);
  SearchResultsLoadingModelBuilder onUnbind(OnModelUnboundListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);
  SearchResultsLoadingModelBuilder layout(@LayoutRes int layoutRes);
  SearchResultsLoadingModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  SearchResultsLoadingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);
  SearchResultsLoadingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);
  /**
   * A row whose id changes between builds is treated as removed and a new row inserted, so a row
   * meant to stay in place should use a constant id.
   */
  SearchResultsLoadingModelBuilder id(long id);
  SearchResultsLoadingModelBuilder id(@androidx.annotation.Nullable Number... ids);
  SearchResultsLoadingModelBuilder id(long id1, long id2);
  /**
   * A string key is hashed into a 64-bit id, so two different keys can in principle collide.
   */
  SearchResultsLoadingModelBuilder id(@androidx.annotation.Nullable CharSequence key);
  SearchResultsLoadingModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys);
  SearchResultsLoadingModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);
}
