/*
 * Configures one Epoxy list row through chained calls: title and subtitle fill the layout's
 * binding variables, the id gives the row its identity for diffing, and the listeners hook into
 * bind and unbind. All calls have to come before the model is added to a controller, because Epoxy
 * rejects changes to a model once it has been added.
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
 * Builder interface of MelmeVanHeaderBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface MelmeVanHeaderModelBuilder {
  /**
   * The listener runs each time the model is bound to a holder, and that holder exposes the data
   * binding, so per-view adjustments can be made there.
   */
  MelmeVanHeaderModelBuilder onBind(OnModelBoundListener<MelmeVanHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  MelmeVanHeaderModelBuilder onUnbind(OnModelUnboundListener<MelmeVanHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  MelmeVanHeaderModelBuilder subtitle(String subtitle);
  MelmeVanHeaderModelBuilder title(String title);
  MelmeVanHeaderModelBuilder layout(@LayoutRes int layoutRes);
  MelmeVanHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
  /**
   * Epoxy matches rows across rebuilds by this id, so a stable id lets a changed title update the
   * row in place instead of removing it and inserting a new one.
   */
  MelmeVanHeaderModelBuilder id(long id);
  MelmeVanHeaderModelBuilder id(@Nullable Number... ids);
  MelmeVanHeaderModelBuilder id(long id1, long id2);
  MelmeVanHeaderModelBuilder id(@Nullable CharSequence key);
  MelmeVanHeaderModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
  MelmeVanHeaderModelBuilder id(@Nullable CharSequence key, long id);
}
