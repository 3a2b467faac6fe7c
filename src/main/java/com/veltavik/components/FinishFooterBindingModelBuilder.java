/*
 * Configures FinishFooterBindingModel_ through chained calls. It covers the flags and Integer
 * values bound into the footer layout, a tap listener in two forms, layout and span, lifecycle and
 * visibility listeners, and the id overloads.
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
 * Builder interface of FinishFooterBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface FinishFooterBindingModelBuilder {
  /**
   * Boolean and Integer are boxed types, so null can be passed.
   */
  FinishFooterBindingModelBuilder highlighted(Boolean highlighted);
  FinishFooterBindingModelBuilder showText(Boolean showText);
  FinishFooterBindingModelBuilder description(Integer description);
  FinishFooterBindingModelBuilder buttonText(Integer buttonText);
  FinishFooterBindingModelBuilder buttonIcon(Integer buttonIcon);
  FinishFooterBindingModelBuilder tapListener(View.OnClickListener tapListener);
  /**
   * This form takes a listener that is told the model, its parent view, the clicked view and the
   * adapter position of the click.
   */
  FinishFooterBindingModelBuilder tapListener(OnModelClickListener<FinishFooterBindingModel_, DataBindingHolder> tapListener);
  FinishFooterBindingModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * The listener runs when the model binds to a DataBindingHolder, and onUnbind's listener runs
   * when it unbinds from one.
   */
  FinishFooterBindingModelBuilder onBind(OnModelBoundListener<FinishFooterBindingModel_, DataBindingHolder> onModelBoundListener);
  FinishFooterBindingModelBuilder onUnbind(OnModelUnboundListener<FinishFooterBindingModel_, DataBindingHolder> onModelUnboundListener);
  /**
   * Both visibility listeners report only while an EpoxyVisibilityTracker is watching the
   * RecyclerView.
   */
  FinishFooterBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FinishFooterBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener);
  FinishFooterBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FinishFooterBindingModel_, DataBindingHolder> onModelVisibilityChangedListener);
  /**
   * An id must be set before the model is added to a controller. Each overload reduces its
   * arguments to one long, so two footers given equal arguments share an id.
   */
  FinishFooterBindingModelBuilder id(long id);
  FinishFooterBindingModelBuilder id(long id1, long id2);
  FinishFooterBindingModelBuilder id(@Nullable CharSequence key);
  FinishFooterBindingModelBuilder id(@Nullable CharSequence key, long id);
  FinishFooterBindingModelBuilder id(@Nullable Number... id);
  FinishFooterBindingModelBuilder id(@Nullable CharSequence keys, @Nullable CharSequence... rest);
  /**
   * The callback gives the model's span count in a grid layout.
   */
  FinishFooterBindingModelBuilder spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride);
}
