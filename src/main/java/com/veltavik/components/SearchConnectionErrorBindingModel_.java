/*
 * An Epoxy list model that shows the search connection error layout and binds one data binding
 * variable, a click listener, into it. Callers set the click listener and optional bound, unbound
 * and visibility listeners through chained setters, each of which first calls onMutation. When a
 * row is bound, handlePreBind checks the model, the base class sets the layout variable, and
 * handlePostBind runs the bound listener and checks again. equals and hashCode let the controller
 * tell whether a rebind is needed: the four lifecycle listeners count only by being set or not,
 * while the click listener is compared with equals.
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

public class SearchConnectionErrorBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ModelBuilder {
  /**
   * Stored by onBind and called from handlePostBind; like the next three listener fields, it
   * counts toward equality only by being null or not.
   */
  private OnModelBoundListener<SearchConnectionErrorBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchConnectionErrorBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchConnectionErrorBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchConnectionErrorBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The only value pushed into the layout, through the onClickListener variable; it is either a
   * plain view listener or a wrapper around a model click listener.
   */
  private View.OnClickListener onClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, and only then does the validation step run, so the
    // state it records is the state that later checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SearchConnectionErrorBindingModel_ onBind(
      OnModelBoundListener<SearchConnectionErrorBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field is written so that the base model can object to a change
    // made after the model was added to a controller; each setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ onUnbind(
      OnModelUnboundListener<SearchConnectionErrorBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchConnectionErrorBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchConnectionErrorBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs before the unbound listener, so the listener sees the holder after its
    // normal teardown.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    // Unlike unbind, the listener is called before the base method here and in
    // onVisibilityStateChanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public SearchConnectionErrorBindingModel_ onClickListener(
      OnModelClickListener<SearchConnectionErrorBindingModel_, DataBindingHolder> listener) {
    onMutation();
    // A null model listener clears the click listener outright; any other value is wrapped so the
    // layout receives a plain View.OnClickListener.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<SearchConnectionErrorBindingModel_, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>(listener);
    }
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.search_connection_error;
  }


  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder, final int position) {
    // This fails the bind if the model's state differs from what was recorded when it was added to
    // the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder,
      final int position) {
    // The bound listener runs before the second check, so a listener that changes this model
    // during the bind is reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchConnectionErrorBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable of that name, so a layout
    // without an onClickListener variable fails here on every full bind.
    if (!binding.setVariable(BR.onClickListener, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @SuppressWarnings({
      "unchecked", "rawtypes"
  })
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // When the previous model is of another class, nothing can be diffed, so all variables are
    // set.
    if (!(previousModel instanceof SearchConnectionErrorBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchConnectionErrorBindingModel_ that = (SearchConnectionErrorBindingModel_) previousModel;
    // Only a changed click listener is rebound; when both are null, or when equals holds, the
    // binding is left alone.
    if ((onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
      binding.setVariable(BR.onClickListener, onClickListener);
    }
  }

  @Override
  public SearchConnectionErrorBindingModel_ reset() {
    // Every field of this class is cleared before the base state is reset, so a reused model holds
    // no listener from its earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "SearchConnectionErrorBindingModel_{"
        + "onClickListener=" + onClickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchConnectionErrorBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchConnectionErrorBindingModel_ that = (SearchConnectionErrorBindingModel_) o;
    // A null listener and a set one make the models unequal, but two different set listeners of
    // the same kind still compare equal.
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
    if ((onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals: each lifecycle listener adds 1 if set and 0 if not, and only the
    // click listener contributes its own hash. For example, with a base hash of 2, only the bound
    // listener set and no click listener, the steps give 2·31+1=63, then 1953, 60543, 1876833 and
    // finally 58181823.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public SearchConnectionErrorBindingModel_ show() {
    // This and the overrides below only call the base method and return this model, so the chain
    // of calls keeps this class's type.
    super.show();
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ id(@Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchConnectionErrorBindingModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
