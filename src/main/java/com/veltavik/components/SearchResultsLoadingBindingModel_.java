/*
 * A data-binding list model for the search results loading row: it inflates
 * R.layout.search_results_loading, sets no binding variables, and can carry four optional
 * listeners for bind, unbind, visibility and visibility-state events. Each listener setter calls
 * onMutation before writing its field, and handlePreBind and handlePostBind check that the model
 * has not changed since addTo recorded it. equals and hashCode look only at whether each listener
 * is set, not at which listener it is. Fluent overrides return this class so call chains keep the
 * subclass type.
 */
package com.veltavik.components;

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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Holds no data of its own beyond the four listener fields, so equality and hashing come down to
 * the base state plus listener presence.
 */
public class SearchResultsLoadingBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SearchResultsLoadingModelBuilder {
  /**
   * A null field means no callback; each dispatch method below checks for null before calling.
   */
  private OnModelBoundListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the state recorded for later validation includes the model as
    // it was when added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchResultsLoadingBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchResultsLoadingBindingModel_ that = (SearchResultsLoadingBindingModel_) o;
    // Only presence is compared: two models with different non-null bound listeners are equal, so
    // replacing one lambda with another does not count as a change when rebuilding.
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
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.search_results_loading;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds one bit in order; for example, with only the bound listener set, the
    // result is 31*(31*(31*(31*base+1)+0)+0)+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // When the previous model is null or of another class there is nothing to compare against, so
    // the full variable setter runs.
    if (!(previousModel instanceof SearchResultsLoadingBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    // The layout has no variables, so there is no per-field diff to apply against the previous
    // model.
    SearchResultsLoadingBindingModel_ that = (SearchResultsLoadingBindingModel_) previousModel;
  }

  @Override
  public String toString() {
    return "SearchResultsLoadingBindingModel_{"
        + "}"
        + super.toString();
  }


  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // The listener runs before the check, so a listener that changes this model during bind makes
    // the check below report it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    // Runs before any binding, catching changes made between addTo and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SearchResultsLoadingBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ onBind(
      OnModelBoundListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
    // Called before the field is written so the base class sees the change while the old value is
    // still in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ onUnbind(
      OnModelUnboundListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ reset() {
    // Clears the listeners before super.reset so the model returns to a blank state in both this
    // class and its base.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs first, so the listener is notified after the holder has been unbound.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener sees the change before the base class handles it; the listener gets the holder
    // second and the four measurements after it.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder object) {
    // Same order as above: the listener first, then the base handling of the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchResultsLoadingBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener) {
    // Like onBind, marks a mutation before storing the visibility listener.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchResultsLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener) {
    // Like onBind, marks a mutation before storing the visibility-state listener.
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ id(long id) {
    // Each id overload passes its arguments to the base class and returns this, so chains keep
    // this type.
    super.id(id);
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SearchResultsLoadingBindingModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Sets nothing because the layout declares no variables; the two-argument overload falls back to
   * this when there is no comparable previous model.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {}
}
