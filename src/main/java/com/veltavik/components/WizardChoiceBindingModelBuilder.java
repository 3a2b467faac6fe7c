/*
 * Configures a data-binding row that can show a title, a description, a placeholder, a text input
 * and a button, each part switched by its own show flag. The row also carries a checked state and
 * a payload. Typed text flows out through textChangedListener, while confirmListener and listener
 * deliver clicks; every value is set by chained calls before the model is added to a controller.
 */
package com.veltavik.components;

import android.view.View;
import android.view.ViewParent;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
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
 * Builder interface of WizardChoiceBindingModel_, as the Epoxy processor generates it for a data-binding layout (the
 * generated interface is not in the tree): the model's setters, each returning the builder.
 */
public interface WizardChoiceBindingModelBuilder {
  /**
   * The texts and their show flags are independent values, and nothing here ties a text to its
   * flag, so the caller has to set each pair together.
   */
  WizardChoiceBindingModelBuilder buttonText(String buttonText);
  /**
   * Boxed, so null is accepted besides true and false; the same holds for inputType and for every
   * show flag.
   */
  WizardChoiceBindingModelBuilder checked(Boolean checked);
  WizardChoiceBindingModelBuilder description(String description);
  WizardChoiceBindingModelBuilder hint(String hint);
  WizardChoiceBindingModelBuilder inputType(Integer inputType);
  WizardChoiceBindingModelBuilder inputValue(String inputValue);
  WizardChoiceBindingModelBuilder onBind(OnModelBoundListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel);
  WizardChoiceBindingModelBuilder onUnbind(OnModelUnboundListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel);
  /**
   * Any object may ride along with the row. Models are compared by their attribute values when
   * diffing, so the payload's equals decides whether a rebuild rebinds the row.
   */
  WizardChoiceBindingModelBuilder payload(Object payload);
  WizardChoiceBindingModelBuilder placeholderText(String placeholderText);
  WizardChoiceBindingModelBuilder showButton(Boolean showButton);
  WizardChoiceBindingModelBuilder showDescription(Boolean showDescription);
  WizardChoiceBindingModelBuilder showInput(Boolean showInput);
  WizardChoiceBindingModelBuilder showPlaceholder(Boolean showPlaceholder);
  WizardChoiceBindingModelBuilder showTitle(Boolean showTitle);
  /**
   * The data-binding callback receives the field's Editable after each change. It is the one
   * setter here through which typed text leaves the row.
   */
  WizardChoiceBindingModelBuilder textChangedListener(TextViewBindingAdapter.AfterTextChanged textChangedListener);
  WizardChoiceBindingModelBuilder title(String title);
  /**
   * confirmListener and listener are separate slots, so they can serve two different views of the
   * layout. Each has a model-aware overload and a plain overload that share one slot, so the later
   * call wins.
   */
  WizardChoiceBindingModelBuilder confirmListener(OnModelClickListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  WizardChoiceBindingModelBuilder confirmListener(View.OnClickListener confirmListener);
  WizardChoiceBindingModelBuilder layout(@LayoutRes int layoutRes);
  WizardChoiceBindingModelBuilder listener(OnModelClickListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  WizardChoiceBindingModelBuilder listener(View.OnClickListener listener);
  WizardChoiceBindingModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
  WizardChoiceBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel);
  WizardChoiceBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel);
  /**
   * Several of these rows can appear in one build, and each needs an id unique within it;
   * id("choice", index), which uses the CharSequence-and-long overload, keeps them apart.
   */
  WizardChoiceBindingModelBuilder id(long id);
  WizardChoiceBindingModelBuilder id(@Nullable Number... rest);
  WizardChoiceBindingModelBuilder id(long key1, long key2);
  WizardChoiceBindingModelBuilder id(@Nullable CharSequence key);
  WizardChoiceBindingModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);
  WizardChoiceBindingModelBuilder id(@Nullable CharSequence key, long key2);
}
