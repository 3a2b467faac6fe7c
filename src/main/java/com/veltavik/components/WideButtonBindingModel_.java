/*
 * Describes one Epoxy list row drawn from the wide_button data-binding layout, carrying a title
 * string, a click listener and four optional lifecycle callbacks. Callers chain setters, each
 * calling onMutation before it writes, and then addTo registers the model with a controller. At
 * bind time the title and listener are pushed into the layout's binding variables, either all at
 * once or only those that differ from the previously bound model, and the bound callback runs
 * afterwards. equals and hashCode compare title and tapListener by value but the four callbacks
 * only by whether each is set, and Epoxy's diffing relies on them.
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
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class WideButtonBindingModel_ extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, WideButtonModel {
  /**
   * The four callback fields are optional hooks, and null means none. Swapping one non-null
   * callback for another does not make two models unequal, because only their presence is
   * compared.
   */
  private OnModelBoundListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private String title;

  /**
   * Holds either a plain listener or a wrapped model click listener, depending on which overload
   * set it last. Both kinds go to the same tapListener binding variable.
   */
  private View.OnClickListener tapListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base registration, so the later validateStateHasNotChangedSinceAdded checks
    // in handlePreBind and handlePostBind have a state recorded at add time to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WideButtonBindingModel_)) return false;
    if (!super.equals(o)) return false;
    WideButtonBindingModel_ that = (WideButtonBindingModel_) o;
    // Each callback check compares only nullness. A model with a bound listener and one without
    // are unequal, but two different non-null listeners still match.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Title compares by String.equals, and two null titles count as equal.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.wide_button;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals, so equal models hash alike. Each callback adds 1 when set and 0
    // when null, while title and tapListener add their own hash codes, or 0 when null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (tapListener != null ? tapListener.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that name. The exception
    // makes a missing title or tapListener variable in wide_button fail at bind time instead of
    // leaving the row silently unfilled.
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.tapListener, tapListener)) {
      throw new IllegalStateException("The attribute tapListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "WideButtonBindingModel_{"
        + "title=" + title
        + ", tapListener=" + tapListener
        + "}"
        + super.toString();
  }


  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound callback runs before the state check, so a change made to this model during
    // binding, including one made inside the callback, is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder bindingHolder,
      int position) {
    // Catches any setter called between addTo and this bind, since such a change would not have
    // been part of the diff that chose this model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public WideButtonBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public WideButtonBindingModel_ onBind(
      OnModelBoundListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Every setter calls onMutation before writing, so the base model can react to changes made
    // after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WideButtonBindingModel_ onUnbind(
      OnModelUnboundListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WideButtonBindingModel_ reset() {
    // Clears every field of this class back to null before the base reset, leaving the model as if
    // freshly built.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.tapListener = null;
    super.reset();
    return this;
  }

  /**
   * The title of the button.
   */
  @Override
  public WideButtonBindingModel_ title(String title) {
    // Null is accepted and is passed to the layout as a null title.
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public WideButtonBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WideButtonBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WideButtonBindingModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * A listener to be invoked when the button is tapped.
   */
  @Override
  public WideButtonBindingModel_ tapListener(
      OnModelClickListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null listener clears the field. Otherwise the model-aware listener is wrapped, so it can
    // be stored as a View.OnClickListener and sent through the same binding variable as the plain
    // overload.
    if (listener == null) {
      this.tapListener = null;
    } else {
      this.tapListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs first, and the unbound callback only fires afterwards.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // The user callback fires before the base handler, for each visibility change reported for the
    // bound view.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WideButtonBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // Any previous model of another type gets a full, validated set of both variables.
    if (!(previousModel instanceof WideButtonBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    WideButtonBindingModel_ that = (WideButtonBindingModel_) previousModel;
    // For a previous model of the same type, only variables whose values changed are rebound. For
    // example, if the previous title was "Save" and the listener L, and now the title is "Send"
    // with the same L, only title is set. setVariable's result is not checked on this path.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, this.title);
    }
    if (tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null) {
      binding.setVariable(BR.tapListener, this.tapListener);
    }
  }

  /**
   * A listener to be invoked when the button is tapped.
   */
  @Override
  public WideButtonBindingModel_ tapListener(View.OnClickListener tapListener) {
    // Stores the listener as given, replacing anything the other overload stored. Null clears it.
    onMutation();
    this.tapListener = tapListener;
    return this;
  }

  public View.OnClickListener tapListener() {
    return tapListener;
  }

  /**
   * Each id overload delegates to the base model and returns this, keeping the setter chain typed
   * as this class.
   */
  @Override
  public WideButtonBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WideButtonBindingModel_ id(@Nullable Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  @Override
  public WideButtonBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WideButtonBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WideButtonBindingModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public WideButtonBindingModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces any earlier visibility callback, and a null listener removes it. It takes part in
   * equals and hashCode only as set or unset.
   */
  @Override
  public WideButtonBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the visibility-state callback that onVisibilityStateChanged invokes before the base
   * handler. A null listener removes it.
   */
  @Override
  public WideButtonBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WideButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }
}
