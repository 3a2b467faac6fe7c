/*
 * Describes one setup card row for an Epoxy list: it holds a title, a description and a click
 * listener, and pushes them into the setup_card layout through data binding. Callers configure it
 * with chained setters, each of which calls onMutation before writing its field and returns this,
 * then add it to an EpoxyController. On bind, a previous model of the same class lets only changed
 * variables be pushed. Otherwise all three are set, and a variable missing from the layout raises
 * an error. Optional lifecycle listeners run around bind, unbind and visibility events, and equals
 * and hashCode decide whether two versions of the row match.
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

public class SetupCardBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SetupCardBindingModelBuilder {
  /**
   * Invoked from handlePostBind after each bind. For this and the next three lifecycle listeners,
   * equals and hashCode count only whether they are set, not which instance they are.
   */
  private OnModelBoundListener<SetupCardBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SetupCardBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SetupCardBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SetupCardBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bound to the layout variable BR.title. Null is allowed and is passed to the layout as is.
   */
  private String title;

  private String description;

  /**
   * Holds either a plain View listener or a WrappedEpoxyModelClickListener built from a model
   * click listener. Unlike the lifecycle listeners, it is compared with equals, so a new listener
   * instance can make this model differ from its previous version.
   */
  private View.OnClickListener listener;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first, then hands the same controller to
    // addWithDebugValidation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SetupCardBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SetupCardBindingModel_ that = (SetupCardBindingModel_) o;
    // Two models whose onBind callbacks are different objects but both non-null still count as
    // equal here.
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
    // Null-safe comparison: two null titles are equal, while a null title and a non-null title are
    // not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when no layout has been set through layout(int).
    return R.layout.setup_card;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each lifecycle listener adds 1 or 0, which keeps the hash consistent with the null-only
    // check in equals. For example, with super hash s, only onBind set and all else null, the
    // result ends as 31^7·s + 31^6, with int overflow wrapping silently.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable of that name, and that is
    // turned into an IllegalStateException. This full path sets the title first, then the
    // description, then the listener.
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.description, description)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.listener, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    // Lists this model's three values, then appends the superclass's own text.
    return "SetupCardBindingModel_{"
        + "title=" + title
        + ", description=" + description
        + ", listener=" + listener
        + "}"
        + super.toString();
  }


  @Override
  public SetupCardBindingModel_ description(String description) {
    // onMutation runs before the field changes, so any state check it performs sees the old value.
    onMutation();
    this.description = description;
    return this;
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bound listener runs before the state check, so a listener that edits this model during
    // the callback is reported with the changed-during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Before binding, the model is compared against the state recorded when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SetupCardBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SetupCardBindingModel_ onBind(
      OnModelBoundListener<SetupCardBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SetupCardBindingModel_ onUnbind(
      OnModelUnboundListener<SetupCardBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SetupCardBindingModel_ reset() {
    // Every field of this class is cleared before super.reset, returning the model to its
    // unconfigured state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.description = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public SetupCardBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public SetupCardBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SetupCardBindingModel_ listener(
      OnModelClickListener<SetupCardBindingModel_, DataBindingHolder> listener) {
    onMutation();
    // A null click listener clears the field. Otherwise the listener is wrapped as a
    // View.OnClickListener, and each call creates a new wrapper instance.
    if (listener == null) {
      this.listener = null;
    } else {
      this.listener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SetupCardBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SetupCardBindingModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Unlike bind, the superclass work runs before the user's unbind callback.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public String description() {
    return description;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    // The user callback receives the event before the superclass handler runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // Same order as onVisibilityChanged: the user listener first, then the superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SetupCardBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public SetupCardBindingModel_ listener(View.OnClickListener listener) {
    // Stores the View listener directly with no wrapping, replacing any listener set through the
    // model-click overload.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SetupCardBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SetupCardBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SetupCardBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SetupCardBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this same class there is nothing to diff against, so every
    // variable goes through the checking path above.
    if (!(previousModel instanceof SetupCardBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // Only rebind the variables that differ from the previously bound model.
    SetupCardBindingModel_ that = (SetupCardBindingModel_) previousModel;
    // Each variable is pushed only when it differs from the previous model. For example, if only
    // the description changed, only BR.description is set, and the title and listener bindings are
    // left as they were.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      binding.setVariable(BR.description, description);
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      binding.setVariable(BR.listener, listener);
    }
  }

  public View.OnClickListener listener() {
    return listener;
  }

  /**
   * Each id overload delegates to the superclass and returns this, so chained calls keep the
   * concrete model type.
   */
  @Override
  public SetupCardBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SetupCardBindingModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SetupCardBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SetupCardBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SetupCardBindingModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SetupCardBindingModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
