/*
 * Configures a row that holds two click actions, loadVehicleListener and startRouteListener, each
 * settable as a model-aware or a plain view listener, and the row has no text values of its own.
 * The layout decides which views the two handlers attach to; the model only carries them into the
 * binding.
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
 * Builder interface of StartLoadingButtonsBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface StartLoadingButtonsBindingModelBuilder {
  StartLoadingButtonsBindingModelBuilder onBind(OnModelBoundListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel);
  StartLoadingButtonsBindingModelBuilder onUnbind(OnModelUnboundListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel);
  StartLoadingButtonsBindingModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * Each of the two handlers has its own slot, so setting one never clears the other; only the two
   * overloads with the same name replace each other.
   */
  StartLoadingButtonsBindingModelBuilder loadVehicleListener(OnModelClickListener<StartLoadingButtonsBindingModel_, DataBindingHolder> loadVehicleListener);
  StartLoadingButtonsBindingModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * The model-aware form reports the adapter position at click time. That position stays correct
   * after rows above have been inserted or removed, unlike a position captured when the model was
   * built.
   */
  StartLoadingButtonsBindingModelBuilder startRouteListener(OnModelClickListener<StartLoadingButtonsBindingModel_, DataBindingHolder> startRouteListener);
  StartLoadingButtonsBindingModelBuilder loadVehicleListener(View.OnClickListener loadVehicleListener);
  StartLoadingButtonsBindingModelBuilder startRouteListener(View.OnClickListener startRouteListener);
  /**
   * Fires only if an EpoxyVisibilityTracker is attached to the RecyclerView.
   */
  StartLoadingButtonsBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onVisibilityChanged);
  StartLoadingButtonsBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onVisibilityStateChanged);
  /**
   * The row has no data fields, so its id alone tells Epoxy whether it is the same row as in the
   * previous build.
   */
  StartLoadingButtonsBindingModelBuilder id(long id);
  StartLoadingButtonsBindingModelBuilder id(@Nullable Number... ids);
  StartLoadingButtonsBindingModelBuilder id(long id1, long id2);
  StartLoadingButtonsBindingModelBuilder id(@Nullable CharSequence key);
  StartLoadingButtonsBindingModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2Others);
  StartLoadingButtonsBindingModelBuilder id(@Nullable CharSequence key, long id1);
}
