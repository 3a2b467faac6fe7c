/*
 * Configures a data-binding Epoxy row that carries no content values, only an id, a click handler
 * and bind and visibility callbacks, so everything the row shows comes from the layout itself.
 */
package com.veltavik.components;

import android.view.View;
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
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Builder interface of SearchConnectionErrorBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface ModelBuilder {
  ModelBuilder onBind(OnModelBoundListener<SearchConnectionErrorBindingModel_, DataBindingHolder> listener);
  ModelBuilder onUnbind(OnModelUnboundListener<SearchConnectionErrorBindingModel_, DataBindingHolder> listener);
  ModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchConnectionErrorBindingModel_, DataBindingHolder> listener);
  ModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchConnectionErrorBindingModel_, DataBindingHolder> listener);
  ModelBuilder onClickListener(OnModelClickListener<SearchConnectionErrorBindingModel_, DataBindingHolder> listener);
  /**
   * Both onClickListener overloads store the same handler, so the later call replaces the earlier
   * one. The model-aware form also passes the adapter position at the moment of the click.
   */
  ModelBuilder onClickListener(View.OnClickListener onClickListener);
  ModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * The id overloads resolve by Java rules. id(7) picks id(long), id(7, 8) picks id(long, long),
   * id("a", 8) picks id(CharSequence, long), id("a", "b") picks the CharSequence varargs form, and
   * id(1, 2, 3) falls to id(Number...).
   */
  ModelBuilder id(long id);
  ModelBuilder id(long id1, long id2);
  /**
   * A bare null literal resolves to this CharSequence overload, because this overload applies
   * without varargs and id(Number...) does not.
   */
  ModelBuilder id(@Nullable CharSequence key);
  ModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
  ModelBuilder id(@Nullable CharSequence key, long id1);
  ModelBuilder id(@Nullable Number... ids);
  ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
