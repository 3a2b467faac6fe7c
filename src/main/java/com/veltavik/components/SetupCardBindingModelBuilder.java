/*
 * Configures a card row with a title, a description and one click handler called listener, next to
 * the id, layout, span and callback setters shared by these models. These chained calls fill the
 * model, which is then handed to a controller, and after that it must not change.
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
 * Builder interface of SetupCardBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface SetupCardBindingModelBuilder {
  SetupCardBindingModelBuilder description(String description);
  SetupCardBindingModelBuilder onBind(OnModelBoundListener<SetupCardBindingModel_, DataBindingHolder> listener);
  SetupCardBindingModelBuilder onUnbind(OnModelUnboundListener<SetupCardBindingModel_, DataBindingHolder> listener);
  SetupCardBindingModelBuilder title(String title);
  SetupCardBindingModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * Wraps the handler so that each click passes the model, the holder, the clicked view and the
   * adapter position looked up at click time. A click on a row that is no longer in the adapter is
   * dropped.
   */
  SetupCardBindingModelBuilder listener(OnModelClickListener<SetupCardBindingModel_, DataBindingHolder> listener);
  SetupCardBindingModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
  /**
   * Stores a plain view listener in the same slot as the overload above, so calling both keeps
   * only the last one.
   */
  SetupCardBindingModelBuilder listener(View.OnClickListener listener);
  SetupCardBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SetupCardBindingModel_, DataBindingHolder> listener);
  SetupCardBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SetupCardBindingModel_, DataBindingHolder> listener);
  /**
   * Two cards in the same build need distinct ids, because Epoxy uses the id to pair each card
   * with its previous version when diffing.
   */
  SetupCardBindingModelBuilder id(long id);
  SetupCardBindingModelBuilder id(@Nullable Number... ids);
  SetupCardBindingModelBuilder id(long id1, long id2);
  SetupCardBindingModelBuilder id(@Nullable CharSequence key);
  SetupCardBindingModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);
  SetupCardBindingModelBuilder id(@Nullable CharSequence key, long id);
}
