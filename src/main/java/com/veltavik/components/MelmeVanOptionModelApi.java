/*
 * Sets up one option row in an Epoxy list. Text, icon, colour and visibility values go to the
 * row's data-binding variables, while click, bind and visibility listeners attach behaviour. The
 * calls are chained on one model before it is added to an EpoxyController, and the id decides
 * which earlier row it stands for when the list is diffed.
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
 * Builder interface of MelmeVanOptionBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface MelmeVanOptionModelApi {
  /**
   * The Integer and Boolean parameters here are boxed, so null is a value distinct from 0 or
   * false; the layout's binding expressions decide what a null shows.
   */
  MelmeVanOptionModelApi accessoryIcon(@Nullable Integer accessoryIcon);
  MelmeVanOptionModelApi icon(@Nullable Integer icon);
  MelmeVanOptionModelApi iconClickable(@Nullable Boolean iconClickable);
  MelmeVanOptionModelApi iconRippleColor(@Nullable Integer iconRippleColor);
  MelmeVanOptionModelApi iconTint(@Nullable Integer iconTint);
  MelmeVanOptionModelApi onBind(OnModelBoundListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel);
  MelmeVanOptionModelApi onUnbind(OnModelUnboundListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel);
  /**
   * Any object can be attached here. Epoxy compares model attributes with equals when it diffs, so
   * a payload without a meaningful equals can make the row rebind on every build.
   */
  MelmeVanOptionModelApi payload(@Nullable Object payload);
  MelmeVanOptionModelApi showClock(@Nullable Boolean showClock);
  MelmeVanOptionModelApi showSubtitle(@Nullable Boolean showSubtitle);
  MelmeVanOptionModelApi subtitle(@Nullable String subtitle);
  MelmeVanOptionModelApi title(String title);
  MelmeVanOptionModelApi titleTextColor(@Nullable Integer titleTextColor);
  /**
   * The model-aware overload receives the model, its holder, the clicked view and the adapter
   * position. The View.OnClickListener overload below fills the same listener, so whichever is
   * called last wins.
   */
  MelmeVanOptionModelApi iconClickListener(OnModelClickListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> iconClickListener);
  MelmeVanOptionModelApi layout(@LayoutRes int layoutRes);
  MelmeVanOptionModelApi onClickListener(OnModelClickListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener);
  MelmeVanOptionModelApi spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  MelmeVanOptionModelApi iconClickListener(View.OnClickListener iconClickListener);
  MelmeVanOptionModelApi onClickListener(View.OnClickListener onClickListener);
  /**
   * This fires only while an EpoxyVisibilityTracker is attached to the RecyclerView, and it
   * reports how much of the row is visible.
   */
  MelmeVanOptionModelApi onVisibilityChanged(OnModelVisibilityChangedListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChanged);
  MelmeVanOptionModelApi onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChanged);
  MelmeVanOptionModelApi id(long id);
  MelmeVanOptionModelApi id(@Nullable Number... ids);
  MelmeVanOptionModelApi id(long key1, long key2);
  MelmeVanOptionModelApi id(@Nullable CharSequence key);
  MelmeVanOptionModelApi id(@Nullable CharSequence key1, @Nullable CharSequence... keys);
  MelmeVanOptionModelApi id(@Nullable CharSequence key, long id);
}
