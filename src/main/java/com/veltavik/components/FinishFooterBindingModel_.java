/*
 * Describes one footer row for an Epoxy list and hands its six values to a data-binding layout.
 * Chained setters store the values, each first calling onMutation so the base model can reject
 * changes made after the model was added to a controller. When a view is bound, either
 * setDataBindingVariables overload pushes the values into the binding: the one-argument form
 * writes all six, and the two-argument form writes only those that differ from the previous model.
 * equals and hashCode cover the same values and decide whether Epoxy treats two instances as the
 * same content. Optional bound, unbound and visibility listeners are invoked around the base
 * class's own handling.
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

public class FinishFooterBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, FinishFooterBindingModelBuilder {
  /**
   * Runs after each bind, from handlePostBind; null means no callback.
   */
  private OnModelBoundListener<FinishFooterBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Runs from unbind after the base class has released the view.
   */
  private OnModelUnboundListener<FinishFooterBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Gets the integer visibility state first, before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<FinishFooterBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets visible percentages and pixel sizes first, before the base class handles it.
   */
  private OnModelVisibilityChangedListener<FinishFooterBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The five value fields are boxed so that null can mean unset; reset returns them to null, and
   * null is passed to the layout as is.
   */
  private Boolean highlighted;

  private Boolean showText;

  private Integer description;

  private Integer buttonText;

  private Integer buttonIcon;

  /**
   * Holds either a plain listener or a model-aware listener wrapped by the second tapListener
   * setter; both setters share this field, so the later call wins.
   */
  private View.OnClickListener tapListener;

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless layout(int) has picked a different resource.
    return R.layout.finish_footer;
  }

  public Boolean highlighted() {
    return highlighted;
  }

  @Override
  public FinishFooterBindingModel_ highlighted(Boolean highlighted) {
    onMutation();
    this.highlighted = highlighted;
    return this;
  }

  public Boolean showText() {
    return showText;
  }

  @Override
  public FinishFooterBindingModel_ showText(Boolean showText) {
    onMutation();
    this.showText = showText;
    return this;
  }

  public Integer description() {
    return description;
  }

  @Override
  public FinishFooterBindingModel_ description(Integer description) {
    onMutation();
    this.description = description;
    return this;
  }

  public Integer buttonText() {
    return buttonText;
  }

  @Override
  public FinishFooterBindingModel_ buttonText(Integer buttonText) {
    onMutation();
    this.buttonText = buttonText;
    return this;
  }

  public Integer buttonIcon() {
    return buttonIcon;
  }

  @Override
  public FinishFooterBindingModel_ buttonIcon(Integer buttonIcon) {
    onMutation();
    this.buttonIcon = buttonIcon;
    return this;
  }

  public View.OnClickListener tapListener() {
    return tapListener;
  }

  @Override
  public FinishFooterBindingModel_ tapListener(View.OnClickListener tapListener) {
    onMutation();
    this.tapListener = tapListener;
    return this;
  }

  @Override
  public FinishFooterBindingModel_ tapListener(OnModelClickListener<FinishFooterBindingModel_, DataBindingHolder> tapListener) {
    onMutation();
    if (tapListener == null) {
      this.tapListener = null;
    } else {
      this.tapListener = new WrappedEpoxyModelClickListener<>(tapListener);
    }
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base call adds the model to the controller, and the validation step then records its
    // state so handlePreBind and handlePostBind have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable by that name, and that
    // mismatch is raised at once instead of leaving the view silently unbound.
    if (!binding.setVariable(BR.highlighted, highlighted)) {
      throw new IllegalStateException("The attribute highlighted was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showText, showText)) {
      throw new IllegalStateException("The attribute showText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.description, description)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.buttonText, buttonText)) {
      throw new IllegalStateException("The attribute buttonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.buttonIcon, buttonIcon)) {
      throw new IllegalStateException("The attribute buttonIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.tapListener, tapListener)) {
      throw new IllegalStateException("The attribute tapListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public FinishFooterBindingModel_ layout(
      @LayoutRes int layoutRes) {
    // Only changes the resource the base model inflates; the six variable names must still exist
    // in that layout, or the full bind throws.
    super.layout(layoutRes);
    return this;
  }

  /**
   * Set this on a model before it is added to a controller and it will be called when the view is bound to the model.
   */
  @Override
  public FinishFooterBindingModel_ onBind(
      OnModelBoundListener<FinishFooterBindingModel_, DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  /**
   * Set this on a model before it is added to a controller and it will called when the view is unbound from the model.
   */
  @Override
  public FinishFooterBindingModel_ onUnbind(
      OnModelUnboundListener<FinishFooterBindingModel_, DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * Set this on a model before it is added to a controller and it will called when the visibility of the model changes.
   */
  @Override
  public FinishFooterBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FinishFooterBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * Set this on a model before it is added to a controller and it will called when the visibility of the model changes.
   */
  @Override
  public FinishFooterBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FinishFooterBindingModel_, DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Throws if any state that feeds hashCode changed between add and bind, for example a setter
    // called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // The bound listener runs after the binding has been filled, so it may read or adjust the
    // views.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener so a listener that changes the model during bind is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FinishFooterBindingModel_ reset() {
    // Clears listeners and values before super.reset so a reused instance carries no state from
    // its previous row.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.highlighted = null;
    this.showText = null;
    this.description = null;
    this.buttonText = null;
    this.buttonIcon = null;
    this.tapListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(final DataBindingHolder object) {
    // Unlike bind, the base class runs first here, so the unbound listener sees a view already
    // released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }


  @Override
  public FinishFooterBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FinishFooterBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FinishFooterBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FinishFooterBindingModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FinishFooterBindingModel_ id(@Nullable Number... id) {
    super.id(id);
    return this;
  }

  @Override
  public FinishFooterBindingModel_ id(@Nullable CharSequence keys, @Nullable CharSequence... rest) {
    super.id(keys, rest);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed field by field, so every variable is
    // written, with the missing-variable checks.
    if (!(previousModel instanceof com.veltavik.components.FinishFooterBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    com.veltavik.components.FinishFooterBindingModel_ that = (com.veltavik.components.FinishFooterBindingModel_) previousModel;
    // Null-safe inequality: two nulls count as equal and cause no write. Example: previous
    // highlighted TRUE and this one FALSE writes only highlighted, and all others stay.
    if (highlighted != null ? !highlighted.equals(that.highlighted) : that.highlighted != null) {
      // The boolean result is ignored here, so a missing variable does not throw on this path.
      binding.setVariable(BR.highlighted, this.highlighted);
    }
    if (showText != null ? !showText.equals(that.showText) : that.showText != null) {
      binding.setVariable(BR.showText, this.showText);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      binding.setVariable(BR.description, this.description);
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      binding.setVariable(BR.buttonText, this.buttonText);
    }
    if (buttonIcon != null ? !buttonIcon.equals(that.buttonIcon) : that.buttonIcon != null) {
      binding.setVariable(BR.buttonIcon, this.buttonIcon);
    }
    // Listeners are compared with equals, so a listener object that is not equal to the previous
    // one is written again even if it acts the same.
    if (tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null) {
      binding.setVariable(BR.tapListener, this.tapListener);
    }
  }

  @Override
  public FinishFooterBindingModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    // Like the id and visibility overloads below, this delegates and returns this for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FinishFooterBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FinishFooterBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FinishFooterBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof means only this class or a subclass can be equal, and super.equals adds the base
    // model's own fields.
    if (!(o instanceof FinishFooterBindingModel_)) return false;
    if (!super.equals(o)) return false;
    FinishFooterBindingModel_ that = (FinishFooterBindingModel_) o;
    // Listeners count only by whether they are set, so swapping one non-null bound listener for
    // another leaves two models equal and no rebind follows.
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
    // Values and the tap listener, by contrast, are compared with equals after a null check.
    if (highlighted != null ? !highlighted.equals(that.highlighted) : that.highlighted != null) {
      return false;
    }
    if (showText != null ? !showText.equals(that.showText) : that.showText != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      return false;
    }
    if (buttonIcon != null ? !buttonIcon.equals(that.buttonIcon) : that.buttonIcon != null) {
      return false;
    }
    if (tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: listeners add 1 or 0, the other fields add their own hash or 0. Example with
    // a super hash of 0, only buttonIcon set to 5: result stays 0 through highlighted, description
    // and buttonText, becomes 5 at buttonIcon, then 31 times 5 plus 0 gives 155. Larger values
    // wrap around in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (highlighted != null ? highlighted.hashCode() : 0);
    result = 31 * result + (showText != null ? showText.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    result = 31 * result + (buttonIcon != null ? buttonIcon.hashCode() : 0);
    result = 31 * result + (tapListener != null ? tapListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener fields are left out; the base class's text is appended after the closing brace.
    return "FinishFooterBindingModel_{" +
        "highlighted=" + highlighted +
        ", showText=" + showText +
        ", description=" + description +
        ", buttonText=" + buttonText +
        ", buttonIcon=" + buttonIcon +
        ", tapListener=" + tapListener +
        "}" + super.toString();
  }
}
