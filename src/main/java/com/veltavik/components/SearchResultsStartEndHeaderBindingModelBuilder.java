/*
 * Configures a header row with a title, a subtitle and a showStart flag, each set as a
 * data-binding variable of its layout, plus the usual id, layout, span and callback setters. No
 * two setters here share a field, so their order does not matter, but all of them must run before
 * the model is added to a controller.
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
 * Builder interface of SearchResultsStartEndHeaderBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface SearchResultsStartEndHeaderBindingModelBuilder {
  SearchResultsStartEndHeaderBindingModelBuilder onBind(OnModelBoundListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> listener);
  SearchResultsStartEndHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> listener);
  /**
   * Unlike the title strings, this flag is a boxed Boolean, so null is accepted as a third value
   * next to true and false; the layout's expressions decide what it shows.
   */
  SearchResultsStartEndHeaderBindingModelBuilder showStart(Boolean showStart);
  SearchResultsStartEndHeaderBindingModelBuilder subtitle(String subtitle);
  SearchResultsStartEndHeaderBindingModelBuilder title(String title);
  SearchResultsStartEndHeaderBindingModelBuilder layout(@LayoutRes int layoutRes);
  SearchResultsStartEndHeaderBindingModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
  /**
   * Reports the visible height and width in pixels and as percentages, and only while an
   * EpoxyVisibilityTracker is attached.
   */
  SearchResultsStartEndHeaderBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> listener);
  SearchResultsStartEndHeaderBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> listener);
  SearchResultsStartEndHeaderBindingModelBuilder id(long id);
  /**
   * The numbers are folded into one id in order, so id(1, 2, 3) and id(3, 2, 1) generally give
   * different ids.
   */
  SearchResultsStartEndHeaderBindingModelBuilder id(@Nullable Number... hashes);
  SearchResultsStartEndHeaderBindingModelBuilder id(long id1, long id2);
  SearchResultsStartEndHeaderBindingModelBuilder id(@Nullable CharSequence key);
  SearchResultsStartEndHeaderBindingModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);
  SearchResultsStartEndHeaderBindingModelBuilder id(@Nullable CharSequence key, long id);
}
