/*
 * Describes one row of an Epoxy list that shows the start_loading_buttons layout and holds two
 * click listeners, one for starting a route and one for loading a vehicle. Callers set it up with
 * chained setters. Each setter calls onMutation before changing a field and returns this, and the
 * model is then added to an EpoxyController. When the row is bound, handlePreBind checks the model
 * first, then the listeners are pushed into the layout's data-binding variables (all of them, or
 * only the changed ones when a previous model is given), and then handlePostBind runs. equals and
 * hashCode compare the two click listeners by value but the four lifecycle callbacks only by
 * whether they are set, and that comparison decides whether a row counts as changed.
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

/**
 * Implements the builder interface, so every setter returns this concrete type and calls can be
 * chained without casts.
 */
public class StartLoadingButtonsBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StartLoadingButtonsBindingModelBuilder {
  /**
   * The four lifecycle callbacks are optional and stay null until their setter is called. equals
   * and hashCode only look at whether each one is null, not at which callback it is.
   */
  private OnModelBoundListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bound to the layout variable BR.startRouteListener. It holds either a plain
   * View.OnClickListener or a wrapper built from an OnModelClickListener.
   */
  private View.OnClickListener startRouteListener;

  private View.OnClickListener loadVehicleListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class runs first, then the debug validation checks that the model was not changed
    // after being added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StartLoadingButtonsBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StartLoadingButtonsBindingModel_ that = (StartLoadingButtonsBindingModel_) o;
    // Only presence is compared here, so two models with different bound callbacks still count as
    // equal. For example, a new lambda passed on each rebuild does not mark the row as changed.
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
    // Click listeners, unlike the lifecycle callbacks, are compared with equals. This also decides
    // which variables the two-argument setDataBindingVariables sets again.
    if ((startRouteListener != null ? !startRouteListener.equals(that.startRouteListener) : that.startRouteListener != null)) {
      return false;
    }
    if ((loadVehicleListener != null ? !loadVehicleListener.equals(that.loadVehicleListener) : that.loadVehicleListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.start_loading_buttons;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each lifecycle callback adds only 1 or 0, so models that are equal under
    // equals get the same hash. For example, a model whose only set field is the bound callback
    // hashes as 31^5 times 1 added to 31^6 times super.hashCode().
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (startRouteListener != null ? startRouteListener.hashCode() : 0);
    result = 31 * result + (loadVehicleListener != null ? loadVehicleListener.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id. That case is
    // turned into an IllegalStateException, so a layout missing either variable fails on its first
    // full bind.
    if (!binding.setVariable(BR.startRouteListener, startRouteListener)) {
      throw new IllegalStateException("The attribute startRouteListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.loadVehicleListener, loadVehicleListener)) {
      throw new IllegalStateException("The attribute loadVehicleListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "StartLoadingButtonsBindingModel_{" +
        "startRouteListener=" + startRouteListener +
        ", loadVehicleListener=" + loadVehicleListener +
        "}" + super.toString();
  }


  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The bound callback runs before the check. If the callback changes the model, the check that
    // follows reports "changed during the bind call".
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder bindingHolder, int position) {
    // Catches any setter called after addTo but before this row is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StartLoadingButtonsBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ onBind(
      OnModelBoundListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation comes before the assignment so the change is checked against the model's state
    // since it was added. The same order holds in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ onUnbind(
      OnModelUnboundListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ reset() {
    // reset clears all six fields of this class first, then lets the base class reset its own
    // state. The model ends up as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.startRouteListener = null;
    this.loadVehicleListener = null;
    super.reset();
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ loadVehicleListener(
      OnModelClickListener<StartLoadingButtonsBindingModel_, DataBindingHolder> loadVehicleListener) {
    onMutation();
    // Passing null clears the listener. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener so it fits the field and the layout variable.
    if (loadVehicleListener == null) {
      this.loadVehicleListener = null;
    } else {
      this.loadVehicleListener = new WrappedEpoxyModelClickListener<>(loadVehicleListener);
    }
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ startRouteListener(
      OnModelClickListener<StartLoadingButtonsBindingModel_, DataBindingHolder> startRouteListener) {
    onMutation();
    if (startRouteListener == null) {
      this.startRouteListener = null;
    } else {
      // Same wrapping as loadVehicleListener. Calling this replaces any plain listener set through
      // the other overload.
      this.startRouteListener = new WrappedEpoxyModelClickListener<>(startRouteListener);
    }
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbind runs before the callback, so the callback sees a holder that is already unbound.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    // The callback is given the raw percentages and pixel sizes, then the base class gets the same
    // values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // As in onVisibilityChanged, the callback runs before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public StartLoadingButtonsBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare against, so every variable
    // is set through the one-argument version, including its missing-variable exceptions.
    if (!(previousModel instanceof StartLoadingButtonsBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    StartLoadingButtonsBindingModel_ that = (StartLoadingButtonsBindingModel_) previousModel;
    // Only listeners that differ from the previous model's are set again. Unlike the full version,
    // the result of setVariable is ignored here.
    if ((startRouteListener != null ? !startRouteListener.equals(that.startRouteListener) : that.startRouteListener != null)) {
      binding.setVariable(BR.startRouteListener, this.startRouteListener);
    }
    if ((loadVehicleListener != null ? !loadVehicleListener.equals(that.loadVehicleListener) : that.loadVehicleListener != null)) {
      binding.setVariable(BR.loadVehicleListener, this.loadVehicleListener);
    }
  }

  @Override
  public StartLoadingButtonsBindingModel_ loadVehicleListener(View.OnClickListener loadVehicleListener) {
    onMutation();
    // This overload stores the given listener directly, with no wrapping. null clears it.
    this.loadVehicleListener = loadVehicleListener;
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ startRouteListener(View.OnClickListener startRouteListener) {
    onMutation();
    this.startRouteListener = startRouteListener;
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public StartLoadingButtonsBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StartLoadingButtonsBindingModel_, DataBindingHolder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  /**
   * Returns the stored listener, which may be the wrapper around an OnModelClickListener rather
   * than the object the caller passed.
   */
  public View.OnClickListener loadVehicleListener() {
    return loadVehicleListener;
  }

  public View.OnClickListener startRouteListener() {
    return startRouteListener;
  }

/**
 * Each id overload passes its arguments to the base class and only narrows the return type, so
 * chaining keeps this model's type.
 */
@Override
public StartLoadingButtonsBindingModel_ id(long id) {
  super.id(id);
  return this;
}

@Override
public StartLoadingButtonsBindingModel_ id(@Nullable Number... ids) {
  super.id(ids);
  return this;
}

@Override
public StartLoadingButtonsBindingModel_ id(long id1, long id2) {
  super.id(id1, id2);
  return this;
}

@Override
public StartLoadingButtonsBindingModel_ id(@Nullable CharSequence key) {
  super.id(key);
  return this;
}

/**
 * Takes one required key plus any number of further keys, all passed through unchanged.
 */
@Override
public StartLoadingButtonsBindingModel_ id(@Nullable CharSequence key1,
    @Nullable CharSequence... key2Others) {
  super.id(key1, key2Others);
  return this;
}

/**
 * Combines a string key and a numeric id into the base class's id.
 */
@Override
public StartLoadingButtonsBindingModel_ id(@Nullable CharSequence key, long id1) {
  super.id(key, id1);
  return this;
}
}
