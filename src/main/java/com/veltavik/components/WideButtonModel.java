/*
 * Configures a data-binding row through chained calls. title is its one text variable and
 * tapListener its click handler; the remaining setters are the id, layout, span and callback
 * setters shared by these models.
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
 * Builder interface of WideButtonBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface WideButtonModel {
  WideButtonModel onBind(OnModelBoundListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  WideButtonModel onUnbind(OnModelUnboundListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  WideButtonModel title(String title);
  /**
   * A replacement layout must still be a data-binding layout that declares the title and
   * tapListener variables this model sets on its binding.
   */
  WideButtonModel layout(@LayoutRes int layoutRes);
  WideButtonModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * The model-aware form wraps the handler so that it receives the model and the current adapter
   * position. The View.OnClickListener form below overwrites the same slot.
   */
  WideButtonModel tapListener(OnModelClickListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  WideButtonModel tapListener(View.OnClickListener tapListener);
  /**
   * A numeric id is used as given, and it must be unique within one build of the controller.
   */
  WideButtonModel id(long id);
  WideButtonModel id(@Nullable Number... otherIds);
  WideButtonModel id(long id1, long id2);
  WideButtonModel id(@Nullable CharSequence key);
  WideButtonModel id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);
  WideButtonModel id(@Nullable CharSequence key, long id);
  WideButtonModel onVisibilityChanged(OnModelVisibilityChangedListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  /**
   * The state variant reports discrete visibility events instead of pixel sizes, and again fires
   * only with an EpoxyVisibilityTracker attached.
   */
  WideButtonModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
