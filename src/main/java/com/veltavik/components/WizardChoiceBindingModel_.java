/*
 * Describes one row of an Epoxy list whose view is inflated from the wizard_choice data-binding
 * layout and filled from seventeen layout variables held as fields. Builder-style setters call
 * onMutation before storing a value, so the base model can flag edits made after the model was
 * added to a controller, and each returns this for chaining. A full bind pushes every variable
 * into the binding and throws if the layout lacks one, while a bind against a previous model of
 * this class pushes only the values that differ. equals and hashCode cover the same values so the
 * list can tell changed rows from unchanged ones, and the optional lifecycle listeners are invoked
 * from the bind, unbind and visibility hooks.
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
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class WizardChoiceBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, WizardChoiceBindingModelBuilder {
  /**
   * These four lifecycle listeners are not layout variables: equals and hashCode look only at
   * whether each one is set, never at which instance it is, and reset clears them.
   */
  private OnModelBoundListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Text values go to the layout exactly as stored, null included; comparison uses String.equals,
   * so two distinct strings with the same characters count as unchanged.
   */
  private String title;
  private String description;
  private String buttonText;
  private String placeholderText;
  private String hint;
  private String inputValue;
  /**
   * Boxed Booleans, so each flag has three states (null, true and false), and the boxed value,
   * null included, is what the layout receives.
   */
  private Boolean showTitle;
  private Boolean showDescription;
  private Boolean showPlaceholder;
  private Boolean showButton;
  private Boolean showInput;
  private Boolean checked;
  /**
   * Boxed like the flags; the number is passed straight through to the layout variable of the same
   * name with no range check here.
   */
  private Integer inputType;
  /**
   * Compared with the payload's own equals, so an object that does not override equals makes every
   * newly built model look changed.
   */
  private Object payload;
  /**
   * Both click listeners are compared with their own equals; a plain lambda has identity equality,
   * so a new lambda on each build counts as a change and is rebound.
   */
  private View.OnClickListener listener;
  private View.OnClickListener confirmListener;
  /**
   * Uses data binding's after-text-changed callback type and is compared, hashed and rebound like
   * any other variable.
   */
  private TextViewBindingAdapter.AfterTextChanged textChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut first; the instanceof test also rejects null, and super.equals covers the
    // base class's own state before any field here is read.
    if (o == this) return true;
    if (!(o instanceof WizardChoiceBindingModel_)) return false;
    if (!super.equals(o)) return false;
    WizardChoiceBindingModel_ that = (WizardChoiceBindingModel_) o;
    // For the lifecycle listeners only presence matters: a fresh onBind lambda on each build still
    // compares equal, but going from no listener to one makes the models differ.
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
    // Each value field uses the same null-safe rule: two nulls match, null against non-null
    // differs, otherwise the value's equals decides; for example title "A" against "A" passes,
    // while null against "A" returns false.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      return false;
    }
    if (placeholderText != null ? !placeholderText.equals(that.placeholderText) : that.placeholderText != null) {
      return false;
    }
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
      return false;
    }
    if (inputValue != null ? !inputValue.equals(that.inputValue) : that.inputValue != null) {
      return false;
    }
    if (showTitle != null ? !showTitle.equals(that.showTitle) : that.showTitle != null) {
      return false;
    }
    if (showDescription != null ? !showDescription.equals(that.showDescription) : that.showDescription != null) {
      return false;
    }
    if (showPlaceholder != null ? !showPlaceholder.equals(that.showPlaceholder) : that.showPlaceholder != null) {
      return false;
    }
    if (showButton != null ? !showButton.equals(that.showButton) : that.showButton != null) {
      return false;
    }
    if (showInput != null ? !showInput.equals(that.showInput) : that.showInput != null) {
      return false;
    }
    if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
      return false;
    }
    if (inputType != null ? !inputType.equals(that.inputType) : that.inputType != null) {
      return false;
    }
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
      return false;
    }
    // Listener equality is delegated to the listener objects, so reusing the same instance across
    // builds is what keeps two models equal here.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (confirmListener != null ? !confirmListener.equals(that.confirmListener) : that.confirmListener != null) {
      return false;
    }
    if (textChangedListener != null ? !textChangedListener.equals(that.textChangedListener) : that.textChangedListener != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Returned only as the default; a call to layout(int) with another resource takes precedence
    // in the base class.
    return R.layout.wizard_choice;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field with multiplier 31 in the same order
    // equals checks them, so equal models always hash equally; int overflow simply wraps.
    int result = super.hashCode();
    // A set listener adds 1 and an absent one adds 0, so with a running value r the step gives
    // 31*r+1 or 31*r, whichever listener instance is set.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null values contribute 0, matching equals, which treats two nulls as equal.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    result = 31 * result + (placeholderText != null ? placeholderText.hashCode() : 0);
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    result = 31 * result + (inputValue != null ? inputValue.hashCode() : 0);
    result = 31 * result + (showTitle != null ? showTitle.hashCode() : 0);
    result = 31 * result + (showDescription != null ? showDescription.hashCode() : 0);
    result = 31 * result + (showPlaceholder != null ? showPlaceholder.hashCode() : 0);
    result = 31 * result + (showButton != null ? showButton.hashCode() : 0);
    result = 31 * result + (showInput != null ? showInput.hashCode() : 0);
    result = 31 * result + (checked != null ? checked.hashCode() : 0);
    result = 31 * result + (inputType != null ? inputType.hashCode() : 0);
    result = 31 * result + (payload != null ? payload.hashCode() : 0);
    // Click listeners contribute their own hashCode, so a new lambda each build changes the hash
    // just as it changes equals.
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (confirmListener != null ? confirmListener.hashCode() : 0);
    result = 31 * result + (textChangedListener != null ? textChangedListener.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for that BR id; each such
    // case becomes an IllegalStateException naming the attribute, so a layout missing any of the
    // seventeen variables fails on the first full bind.
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.description, description)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.buttonText, buttonText)) {
      throw new IllegalStateException("The attribute buttonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.placeholderText, placeholderText)) {
      throw new IllegalStateException("The attribute placeholderText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.hint, hint)) {
      throw new IllegalStateException("The attribute hint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.inputValue, inputValue)) {
      throw new IllegalStateException("The attribute inputValue was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The boxed flags are handed over as objects, so a flag that was never set reaches the layout
    // as null rather than false.
    if (!binding.setVariable(BR.showTitle, showTitle)) {
      throw new IllegalStateException("The attribute showTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showDescription, showDescription)) {
      throw new IllegalStateException("The attribute showDescription was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showPlaceholder, showPlaceholder)) {
      throw new IllegalStateException("The attribute showPlaceholder was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showButton, showButton)) {
      throw new IllegalStateException("The attribute showButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showInput, showInput)) {
      throw new IllegalStateException("The attribute showInput was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.checked, checked)) {
      throw new IllegalStateException("The attribute checked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.inputType, inputType)) {
      throw new IllegalStateException("The attribute inputType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The payload and the three listeners are bound the same way, so the layout holds exactly the
    // objects stored in these fields.
    if (!binding.setVariable(BR.payload, payload)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.listener, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.confirmListener, confirmListener)) {
      throw new IllegalStateException("The attribute confirmListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.textChangedListener, textChangedListener)) {
      throw new IllegalStateException("The attribute textChangedListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    // Lists the seventeen layout values in field order, leaves out the four lifecycle listeners,
    // and appends the base class's toString after the closing brace.
    return "WizardChoiceBindingModel_{"
        + "title=" + title
        + ", description=" + description
        + ", buttonText=" + buttonText
        + ", placeholderText=" + placeholderText
        + ", hint=" + hint
        + ", inputValue=" + inputValue
        + ", showTitle=" + showTitle
        + ", showDescription=" + showDescription
        + ", showPlaceholder=" + showPlaceholder
        + ", showButton=" + showButton
        + ", showInput=" + showInput
        + ", checked=" + checked
        + ", inputType=" + inputType
        + ", payload=" + payload
        + ", listener=" + listener
        + ", confirmListener=" + confirmListener
        + ", textChangedListener=" + textChangedListener
        + "}"
        + super.toString();
  }

  /**
   * Every value setter has this shape: onMutation first so the base class can flag a change made
   * after the model was added, then the assignment, then this for chaining.
   */
  @Override
  public WizardChoiceBindingModel_ buttonText(String buttonText) {
    onMutation();
    this.buttonText = buttonText;
    return this;
  }

  /**
   * Getters are plain reads with no mutation check, so they can be called at any time.
   */
  public String buttonText() {
    return buttonText;
  }

  @Override
  public WizardChoiceBindingModel_ checked(Boolean checked) {
    // Stored like the visibility flags; null is accepted and bound as null.
    onMutation();
    this.checked = checked;
    return this;
  }

  public Boolean checked() {
    return checked;
  }


  @Override
  public WizardChoiceBindingModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public String description() {
    return description;
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Before binding, confirms the state still matches what addTo recorded, so edits made between
    // adding and binding are reported instead of silently displayed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public WizardChoiceBindingModel_ hide() {
    // hide, show and the id and layout overloads change nothing here beyond narrowing the return
    // type so chains stay on this class.
    super.hide();
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ hint(String hint) {
    onMutation();
    this.hint = hint;
    return this;
  }

  public String hint() {
    return hint;
  }

  @Override
  public WizardChoiceBindingModel_ inputType(Integer inputType) {
    onMutation();
    this.inputType = inputType;
    return this;
  }

  public Integer inputType() {
    return inputType;
  }

  @Override
  public WizardChoiceBindingModel_ inputValue(String inputValue) {
    onMutation();
    this.inputValue = inputValue;
    return this;
  }

  public String inputValue() {
    return inputValue;
  }

  @Override
  public WizardChoiceBindingModel_ onBind(OnModelBoundListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ onUnbind(OnModelUnboundListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ payload(Object payload) {
    onMutation();
    this.payload = payload;
    return this;
  }

  public Object payload() {
    return payload;
  }

  @Override
  public WizardChoiceBindingModel_ placeholderText(String placeholderText) {
    onMutation();
    this.placeholderText = placeholderText;
    return this;
  }

  public String placeholderText() {
    return placeholderText;
  }

  @Override
  public WizardChoiceBindingModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    title = null;
    description = null;
    buttonText = null;
    placeholderText = null;
    hint = null;
    inputValue = null;
    showTitle = null;
    showDescription = null;
    showPlaceholder = null;
    showButton = null;
    showInput = null;
    checked = null;
    inputType = null;
    payload = null;
    listener = null;
    confirmListener = null;
    textChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ showButton(Boolean showButton) {
    onMutation();
    this.showButton = showButton;
    return this;
  }

  public Boolean showButton() {
    return showButton;
  }

  @Override
  public WizardChoiceBindingModel_ showDescription(Boolean showDescription) {
    onMutation();
    this.showDescription = showDescription;
    return this;
  }

  public Boolean showDescription() {
    return showDescription;
  }

  @Override
  public WizardChoiceBindingModel_ showInput(Boolean showInput) {
    onMutation();
    this.showInput = showInput;
    return this;
  }

  public Boolean showInput() {
    return showInput;
  }

  @Override
  public WizardChoiceBindingModel_ showPlaceholder(Boolean showPlaceholder) {
    onMutation();
    this.showPlaceholder = showPlaceholder;
    return this;
  }

  public Boolean showPlaceholder() {
    return showPlaceholder;
  }

  @Override
  public WizardChoiceBindingModel_ showTitle(Boolean showTitle) {
    onMutation();
    this.showTitle = showTitle;
    return this;
  }

  public Boolean showTitle() {
    return showTitle;
  }

  @Override
  public WizardChoiceBindingModel_ textChangedListener(TextViewBindingAdapter.AfterTextChanged textChangedListener) {
    onMutation();
    this.textChangedListener = textChangedListener;
    return this;
  }

  public TextViewBindingAdapter.AfterTextChanged textChangedListener() {
    return textChangedListener;
  }

  @Override
  public WizardChoiceBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public WizardChoiceBindingModel_ confirmListener(
      OnModelClickListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.confirmListener = null;
    } else {
      this.confirmListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ confirmListener(View.OnClickListener confirmListener) {
    onMutation();
    this.confirmListener = confirmListener;
    return this;
  }

  public View.OnClickListener confirmListener() {
    return confirmListener;
  }

  @Override
  public WizardChoiceBindingModel_ layout(@LayoutRes int layoutRes) {
    // Only the resource id changes; the base class holds it and getDefaultLayout is no longer the
    // one used.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ listener(
      OnModelClickListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.listener = null;
    } else {
      this.listener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ listener(View.OnClickListener listener) {
    // Stores the plain listener as given, replacing any wrapped one set earlier.
    onMutation();
    this.listener = listener;
    return this;
  }

  public View.OnClickListener listener() {
    return listener;
  }

  @Override
  public WizardChoiceBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public WizardChoiceBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Forwarding to super after the listener keeps the base class's own visibility handling intact
    // whether or not a listener is set.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public WizardChoiceBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WizardChoiceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public WizardChoiceBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ id(@Nullable Number... rest) {
    super.id(rest);
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public WizardChoiceBindingModel_ id(@Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof WizardChoiceBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    WizardChoiceBindingModel_ that = (WizardChoiceBindingModel_) previousModel;
    // Each variable is pushed only when it differs from the previous model's by the same null-safe
    // rule as equals; for example, title "Name" in both models with showInput going from false to
    // true sets only BR.showInput. setVariable's result is not checked on this path, so a missing
    // layout variable is reported only by the full bind.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, this.title);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      binding.setVariable(BR.description, this.description);
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      binding.setVariable(BR.buttonText, this.buttonText);
    }
    if (placeholderText != null ? !placeholderText.equals(that.placeholderText) : that.placeholderText != null) {
      binding.setVariable(BR.placeholderText, this.placeholderText);
    }
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
      binding.setVariable(BR.hint, this.hint);
    }
    if (inputValue != null ? !inputValue.equals(that.inputValue) : that.inputValue != null) {
      binding.setVariable(BR.inputValue, this.inputValue);
    }
    if (showTitle != null ? !showTitle.equals(that.showTitle) : that.showTitle != null) {
      binding.setVariable(BR.showTitle, this.showTitle);
    }
    if (showDescription != null ? !showDescription.equals(that.showDescription) : that.showDescription != null) {
      binding.setVariable(BR.showDescription, this.showDescription);
    }
    if (showPlaceholder != null ? !showPlaceholder.equals(that.showPlaceholder) : that.showPlaceholder != null) {
      binding.setVariable(BR.showPlaceholder, this.showPlaceholder);
    }
    if (showButton != null ? !showButton.equals(that.showButton) : that.showButton != null) {
      binding.setVariable(BR.showButton, this.showButton);
    }
    if (showInput != null ? !showInput.equals(that.showInput) : that.showInput != null) {
      binding.setVariable(BR.showInput, this.showInput);
    }
    if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
      binding.setVariable(BR.checked, this.checked);
    }
    if (inputType != null ? !inputType.equals(that.inputType) : that.inputType != null) {
      binding.setVariable(BR.inputType, this.inputType);
    }
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
      binding.setVariable(BR.payload, this.payload);
    }
    // Lifecycle listeners are skipped because they are not layout variables; click listeners are
    // rebound only when their equals reports a change.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      binding.setVariable(BR.listener, this.listener);
    }
    if (confirmListener != null ? !confirmListener.equals(that.confirmListener) : that.confirmListener != null) {
      binding.setVariable(BR.confirmListener, this.confirmListener);
    }
    // Checked last, like in equals and the full bind, so every path visits the variables in one
    // order.
    if (textChangedListener != null ? !textChangedListener.equals(that.textChangedListener) : that.textChangedListener != null) {
      binding.setVariable(BR.textChangedListener, this.textChangedListener);
    }
  }
}
