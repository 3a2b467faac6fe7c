/*
 * Describes one list item for an Epoxy-driven RecyclerView that is shown through Android data
 * binding: callers fill in an optional icon, a title and a showIcon flag with chained setters,
 * then add the model to an EpoxyController. When a view is bound, the three values are pushed into
 * the layout's binding variables. On a rebind, only the values that differ from the previous model
 * are pushed again. Each setter calls onMutation first, and handlePreBind and handlePostBind check
 * that the model's state has not changed since it was added. Four optional listeners are called on
 * bind, unbind and visibility events; for equality and hashing only their presence counts.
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

public class CenteredHeroEmptyBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CenteredHeroEmptyModelBuilder {
  /**
   * The four listener slots stay null until a caller sets one. equals and hashCode look only at
   * whether each is null, never at which listener it is.
   */
  private OnModelBoundListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  /**
   * The boxed types keep "not set" (null) apart from a real value, and null is passed to the
   * layout unchanged.
   */
  private Integer icon;
  private String title;
  private Boolean showIcon;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first; the debug validation then runs against the controller
    // it was added to.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CenteredHeroEmptyBindingModel_)) {
      return false;
    }
    // The base class compares its own state before the fields below are compared.
    if (!super.equals(o)) {
      return false;
    }
    CenteredHeroEmptyBindingModel_ that = (CenteredHeroEmptyBindingModel_) o;
    // Only presence is compared. Two models holding different non-null bound listeners are equal,
    // while one with a listener and one without are not.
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
    // Null-safe comparison: two nulls match, and null against a value does not. The same pattern
    // is used for title and showIcon.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (showIcon != null ? !showIcon.equals(that.showIcon) : that.showIcon != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.centered_hero_empty;
  }

  @Override
  public int hashCode() {
    // Mixes in each field in the same order and with the same presence-only rule as equals, so
    // equal models always hash alike.
    int result = super.hashCode();
    // A listener adds 1 when present and 0 when absent, so swapping one non-null listener for
    // another leaves the hash unchanged.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (showIcon != null ? showIcon.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable under that id. That error is
    // raised at bind time, before title and showIcon are set.
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showIcon, showIcon)) {
      throw new IllegalStateException("The attribute showIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "CenteredHeroEmptyBindingModel_{"
        + "icon=" + icon
        + ", title=" + title
        + ", showIcon=" + showIcon
        + "}"
        + super.toString();
  }


  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Reading the field into a local ensures the same listener is both null-checked and called.
    OnModelBoundListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // The check runs after the listener, so a listener that changes this model during the bind
    // call is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Catches changes made between adding the model to the controller and binding it, before any
    // variable is written.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CenteredHeroEmptyBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ icon(Integer icon) {
    // onMutation runs before the field is written, so a change to a model already added is checked
    // while the old state is still in place. Every setter here follows this order.
    onMutation();
    this.icon = icon;
    return this;
  }

  public Integer icon() {
    return icon;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ onBind(OnModelBoundListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ onUnbind(OnModelUnboundListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ reset() {
    // All seven fields are cleared first, then the base class resets its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.icon = null;
    this.title = null;
    this.showIcon = null;
    super.reset();
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ showIcon(Boolean showIcon) {
    onMutation();
    this.showIcon = showIcon;
    return this;
  }

  public Boolean showIcon() {
    return showIcon;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The base class unbinds first, and the listener is told afterwards.
    super.unbind(object);
    OnModelUnboundListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener is called before the base class handles the event. The state-change method
    // below uses the same order.
    OnModelVisibilityChangedListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object,  percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    OnModelVisibilityStateChangedListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object,  visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CenteredHeroEmptyBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // If there is no comparable previous model, the full path binds all three variables and throws
    // on any that is missing.
    if (!(previousModel instanceof CenteredHeroEmptyBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    CenteredHeroEmptyBindingModel_ that = (CenteredHeroEmptyBindingModel_) previousModel;
    // Only changed values are rewritten, and the setVariable result is not checked here. For
    // example, with the same icon and showIcon but a title that changed from "A" to "B", only
    // BR.title is set.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      binding.setVariable(BR.icon, icon);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    if (showIcon != null ? !showIcon.equals(that.showIcon) : that.showIcon != null) {
      binding.setVariable(BR.showIcon, showIcon);
    }
  }

  @Override
  public CenteredHeroEmptyBindingModel_ id(long id) {
    // Each id overload passes its arguments to the base class and returns this typed model so that
    // calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

}
