/*
 * Describes one list row for an Epoxy list that draws through Android data binding. The model
 * holds a set of nullable display values, click listeners and swipe settings, and pushes each into
 * the layout variable of the same name. Callers chain the setters, each of which calls onMutation
 * before storing, and then call addTo. Epoxy compares models with equals and hashCode to decide
 * what to rebind, then runs handlePreBind, a setDataBindingVariables overload, and handlePostBind
 * in that order. The same fields feed equals, hashCode, toString, reset and both binding methods,
 * so a field added to one must be added to all of them.
 */
package com.veltavik.components;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import app.stop.detail.ChipDescription;
import app.swipe.SwipeAction;
import com.veltavik.components.swipe.SwipeListener;
import com.veltavik.core.entity.StopId;

import java.util.List;

/**
 * A chainable Epoxy model backed by DataBindingEpoxyModel that uses the navigate_stop layout
 * unless layout(int) picks another. Every setter returns this, typed as this class, so calls can
 * be chained after the builder interface's methods. The model is meant to be fully configured
 * before addTo, because the validation in handlePreBind and handlePostBind reports any change made
 * after it was added.
 */
public class NavigateStopBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, NavigateStopBindingModelBuilder {
  /**
   * The four lifecycle listeners are compared in equals and hashCode only by whether they are
   * null, so replacing one non-null listener with another does not make two models differ and does
   * not trigger a rebind.
   */
  private OnModelBoundListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Every display field is nullable and starts as null. equals treats null as its own value, so a
   * null title and an empty title count as different. The value is pushed to the layout unchanged,
   * so each binding expression has to cope with null.
   */
  private String time;
  private String position;
  private String error;
  private String extras;
  private String title;
  private String subtitle;
  private String proofTitle;
  /**
   * Integer fields are stored and compared with Integer.equals, so two models that box the same
   * number are equal even when the Integer objects differ.
   */
  private Integer primaryButtonShortText;
  private Integer secondaryButtonText;
  /**
   * Boolean fields are tri-state here: null, TRUE and FALSE all compare as different in equals,
   * and null is passed to the layout as is.
   */
  private Boolean showPrimaryButton;
  private Boolean showSecondaryButton;
  private Boolean showDeliveryOptions;
  private Boolean showProof;
  private Boolean showExtraBottomPadding;
  private Boolean showDot;
  private Boolean showAboveLine;
  private Boolean showBelowLine;
  private Boolean showExtras;
  private Boolean showError;
  private Boolean showLabels;
  /**
   * Drawable does not override equals, so separate Drawable instances that show the same image
   * make the models unequal and cause timeIcon to be set again on every partial rebind.
   */
  private Drawable timeIcon;
  private Integer primaryButtonIcon;
  private Integer secondaryButtonIcon;
  private Integer proofIcon;
  private Integer icon;
  private Integer textColorPrimary;
  private Integer textColorSecondary;
  private ColorStateList secondaryButtonIconTint;
  private Integer timeIconTint;
  private Integer proofTint;
  private Integer background;
  private Integer iconTint;
  private Integer lineAboveColor;
  private Integer lineBelowColor;
  /**
   * Each click field holds whatever was set last, either a raw View.OnClickListener or a
   * WrappedEpoxyModelClickListener built from an OnModelClickListener. The field is compared with
   * equals, so a new lambda passed on every rebuild makes the model differ each time.
   */
  private View.OnClickListener undoListener;
  private View.OnClickListener startListener;
  private View.OnClickListener tapListener;
  private View.OnClickListener deliveredListener;
  private View.OnClickListener failedListener;
  private View.OnClickListener deleteProofListener;
  /**
   * Declared as View.OnLongClickListener, which it can be because WrappedEpoxyModelClickListener
   * is also assigned to it in the model-aware longPressListener overload.
   */
  private View.OnLongClickListener longPressListener;
  private SwipeListener swipeableListener;
  /**
   * The setter stores the caller's list reference, and equals and hashCode use List's element-wise
   * rules. If that list is mutated after addTo, hashCode changes and the later bind validation
   * reports it.
   */
  private List<ChipDescription> chipDescriptions;
  private Integer extrasMaxLines;
  private Integer topSpacerDp;
  private Boolean bold;
  private Integer iconPadding;
  /**
   * Compared with StopId's own equals and hashCode, so how a StopId defines equality decides
   * whether a payload change triggers a rebind.
   */
  private StopId payload;
  private SwipeAction leftSwipeAction;
  private SwipeAction rightSwipeAction;

  /**
   * super.addTo puts the model into the controller first. addWithDebugValidation then records the
   * model's state so that handlePreBind and handlePostBind can compare against it later. Any
   * setter call after this point shows up as a change.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Epoxy's diffing uses this to decide whether a row must be rebound. It checks identity, then
   * type, then the base model state through super.equals, and only then compares fields one by
   * one, returning false at the first difference.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NavigateStopBindingModel_)) {
      return false;
    }
    // super.equals covers the base model's own state, so two models with equal fields but
    // different ids are still unequal.
    if (!super.equals(o)) {
      return false;
    }
    // The cast is safe because the instanceof check above has already returned false for any other
    // type, including null.
    NavigateStopBindingModel_ that = (NavigateStopBindingModel_) o;
    // The != between two null tests is true when exactly one side is null. For example, this side
    // set and that side null gives (false) != (true), which returns false. Both set, or both null,
    // passes whatever the listeners actually are.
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
    // Null-safe comparison used for every field. If time is "9:00" and that.time is null,
    // String.equals returns false, the negation makes the condition true, and the method returns
    // false. If both are null, the right-hand test that.time != null is false and the check
    // passes.
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (position != null ? !position.equals(that.position) : that.position != null) {
      return false;
    }
    if (error != null ? !error.equals(that.error) : that.error != null) {
      return false;
    }
    if (extras != null ? !extras.equals(that.extras) : that.extras != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (proofTitle != null ? !proofTitle.equals(that.proofTitle) : that.proofTitle != null) {
      return false;
    }
    if (primaryButtonShortText != null ? !primaryButtonShortText.equals(that.primaryButtonShortText) : that.primaryButtonShortText != null) {
      return false;
    }
    if (secondaryButtonText != null ? !secondaryButtonText.equals(that.secondaryButtonText) : that.secondaryButtonText != null) {
      return false;
    }
    if (showPrimaryButton != null ? !showPrimaryButton.equals(that.showPrimaryButton) : that.showPrimaryButton != null) {
      return false;
    }
    if (showSecondaryButton != null ? !showSecondaryButton.equals(that.showSecondaryButton) : that.showSecondaryButton != null) {
      return false;
    }
    if (showDeliveryOptions != null ? !showDeliveryOptions.equals(that.showDeliveryOptions) : that.showDeliveryOptions != null) {
      return false;
    }
    if (showProof != null ? !showProof.equals(that.showProof) : that.showProof != null) {
      return false;
    }
    if (showExtraBottomPadding != null ? !showExtraBottomPadding.equals(that.showExtraBottomPadding) : that.showExtraBottomPadding != null) {
      return false;
    }
    if (showDot != null ? !showDot.equals(that.showDot) : that.showDot != null) {
      return false;
    }
    if (showAboveLine != null ? !showAboveLine.equals(that.showAboveLine) : that.showAboveLine != null) {
      return false;
    }
    if (showBelowLine != null ? !showBelowLine.equals(that.showBelowLine) : that.showBelowLine != null) {
      return false;
    }
    if (showExtras != null ? !showExtras.equals(that.showExtras) : that.showExtras != null) {
      return false;
    }
    if (showError != null ? !showError.equals(that.showError) : that.showError != null) {
      return false;
    }
    if (showLabels != null ? !showLabels.equals(that.showLabels) : that.showLabels != null) {
      return false;
    }
    // timeIcon goes through Drawable.equals, so only the same Drawable instance passes this check.
    if (timeIcon != null ? !timeIcon.equals(that.timeIcon) : that.timeIcon != null) {
      return false;
    }
    if (primaryButtonIcon != null ? !primaryButtonIcon.equals(that.primaryButtonIcon) : that.primaryButtonIcon != null) {
      return false;
    }
    if (secondaryButtonIcon != null ? !secondaryButtonIcon.equals(that.secondaryButtonIcon) : that.secondaryButtonIcon != null) {
      return false;
    }
    if (proofIcon != null ? !proofIcon.equals(that.proofIcon) : that.proofIcon != null) {
      return false;
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if (textColorPrimary != null ? !textColorPrimary.equals(that.textColorPrimary) : that.textColorPrimary != null) {
      return false;
    }
    if (textColorSecondary != null ? !textColorSecondary.equals(that.textColorSecondary) : that.textColorSecondary != null) {
      return false;
    }
    // ColorStateList is compared with its equals like the other objects. Whether two lists with
    // the same colours match depends on that class, not on this code.
    if (secondaryButtonIconTint != null ? !secondaryButtonIconTint.equals(that.secondaryButtonIconTint) : that.secondaryButtonIconTint != null) {
      return false;
    }
    if (timeIconTint != null ? !timeIconTint.equals(that.timeIconTint) : that.timeIconTint != null) {
      return false;
    }
    if (proofTint != null ? !proofTint.equals(that.proofTint) : that.proofTint != null) {
      return false;
    }
    if (background != null ? !background.equals(that.background) : that.background != null) {
      return false;
    }
    if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
      return false;
    }
    if (lineAboveColor != null ? !lineAboveColor.equals(that.lineAboveColor) : that.lineAboveColor != null) {
      return false;
    }
    if (lineBelowColor != null ? !lineBelowColor.equals(that.lineBelowColor) : that.lineBelowColor != null) {
      return false;
    }
    // Click listeners are compared by their own equals, unlike the four lifecycle listeners above,
    // which are compared only by nullness.
    if (undoListener != null ? !undoListener.equals(that.undoListener) : that.undoListener != null) {
      return false;
    }
    if (startListener != null ? !startListener.equals(that.startListener) : that.startListener != null) {
      return false;
    }
    if (tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null) {
      return false;
    }
    if (deliveredListener != null ? !deliveredListener.equals(that.deliveredListener) : that.deliveredListener != null) {
      return false;
    }
    if (failedListener != null ? !failedListener.equals(that.failedListener) : that.failedListener != null) {
      return false;
    }
    if (deleteProofListener != null ? !deleteProofListener.equals(that.deleteProofListener) : that.deleteProofListener != null) {
      return false;
    }
    if (longPressListener != null ? !longPressListener.equals(that.longPressListener) : that.longPressListener != null) {
      return false;
    }
    if (swipeableListener != null ? !swipeableListener.equals(that.swipeableListener) : that.swipeableListener != null) {
      return false;
    }
    // List.equals compares size and then elements in order, so reordering the same chips makes the
    // models differ.
    if (chipDescriptions != null ? !chipDescriptions.equals(that.chipDescriptions) : that.chipDescriptions != null) {
      return false;
    }
    if (extrasMaxLines != null ? !extrasMaxLines.equals(that.extrasMaxLines) : that.extrasMaxLines != null) {
      return false;
    }
    if (topSpacerDp != null ? !topSpacerDp.equals(that.topSpacerDp) : that.topSpacerDp != null) {
      return false;
    }
    if (bold != null ? !bold.equals(that.bold) : that.bold != null) {
      return false;
    }
    if (iconPadding != null ? !iconPadding.equals(that.iconPadding) : that.iconPadding != null) {
      return false;
    }
    // payload is compared like any other value, so a new StopId that equals the old one does not
    // by itself cause a rebind.
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
      return false;
    }
    if (leftSwipeAction != null ? !leftSwipeAction.equals(that.leftSwipeAction) : that.leftSwipeAction != null) {
      return false;
    }
    if (rightSwipeAction != null ? !rightSwipeAction.equals(that.rightSwipeAction) : that.rightSwipeAction != null) {
      return false;
    }
    // Reached only when every field matched, so every field compared here must also feed hashCode
    // to keep the equals and hashCode contract.
    return true;
  }

  /**
   * Used when no layout was set through layout(int). The layout's data variables must match every
   * name pushed in setDataBindingVariables, or the full bind throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.navigate_stop;
  }

  /**
   * Folds the base hash and every field into one int with the 31 * result + x pattern. Overflow
   * simply wraps, which is allowed for a hash. Epoxy's validation compares this value, so any
   * field change alters the hash in most cases.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Lifecycle listeners add only 1 or 0, matching equals. Worked example: if super.hashCode()
    // were 0 and only the bound listener were set, result becomes 31*0+1 = 1, then 31*1+0 = 31 for
    // the null unbound listener, and 961 after the next null step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null field adds 0, so null and a value whose hashCode is 0 hash the same here. equals
    // still tells them apart.
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    result = 31 * result + (error != null ? error.hashCode() : 0);
    result = 31 * result + (extras != null ? extras.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (proofTitle != null ? proofTitle.hashCode() : 0);
    result = 31 * result + (primaryButtonShortText != null ? primaryButtonShortText.hashCode() : 0);
    result = 31 * result + (secondaryButtonText != null ? secondaryButtonText.hashCode() : 0);
    result = 31 * result + (showPrimaryButton != null ? showPrimaryButton.hashCode() : 0);
    result = 31 * result + (showSecondaryButton != null ? showSecondaryButton.hashCode() : 0);
    result = 31 * result + (showDeliveryOptions != null ? showDeliveryOptions.hashCode() : 0);
    result = 31 * result + (showProof != null ? showProof.hashCode() : 0);
    result = 31 * result + (showExtraBottomPadding != null ? showExtraBottomPadding.hashCode() : 0);
    result = 31 * result + (showDot != null ? showDot.hashCode() : 0);
    result = 31 * result + (showAboveLine != null ? showAboveLine.hashCode() : 0);
    result = 31 * result + (showBelowLine != null ? showBelowLine.hashCode() : 0);
    result = 31 * result + (showExtras != null ? showExtras.hashCode() : 0);
    result = 31 * result + (showError != null ? showError.hashCode() : 0);
    result = 31 * result + (showLabels != null ? showLabels.hashCode() : 0);
    // Drawable.hashCode is identity based, so a different Drawable instance usually changes the
    // hash even when it shows the same image.
    result = 31 * result + (timeIcon != null ? timeIcon.hashCode() : 0);
    result = 31 * result + (primaryButtonIcon != null ? primaryButtonIcon.hashCode() : 0);
    result = 31 * result + (secondaryButtonIcon != null ? secondaryButtonIcon.hashCode() : 0);
    result = 31 * result + (proofIcon != null ? proofIcon.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (textColorPrimary != null ? textColorPrimary.hashCode() : 0);
    result = 31 * result + (textColorSecondary != null ? textColorSecondary.hashCode() : 0);
    result = 31 * result + (secondaryButtonIconTint != null ? secondaryButtonIconTint.hashCode() : 0);
    result = 31 * result + (timeIconTint != null ? timeIconTint.hashCode() : 0);
    result = 31 * result + (proofTint != null ? proofTint.hashCode() : 0);
    result = 31 * result + (background != null ? background.hashCode() : 0);
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
    result = 31 * result + (lineAboveColor != null ? lineAboveColor.hashCode() : 0);
    result = 31 * result + (lineBelowColor != null ? lineBelowColor.hashCode() : 0);
    result = 31 * result + (undoListener != null ? undoListener.hashCode() : 0);
    result = 31 * result + (startListener != null ? startListener.hashCode() : 0);
    result = 31 * result + (tapListener != null ? tapListener.hashCode() : 0);
    result = 31 * result + (deliveredListener != null ? deliveredListener.hashCode() : 0);
    result = 31 * result + (failedListener != null ? failedListener.hashCode() : 0);
    result = 31 * result + (deleteProofListener != null ? deleteProofListener.hashCode() : 0);
    result = 31 * result + (longPressListener != null ? longPressListener.hashCode() : 0);
    result = 31 * result + (swipeableListener != null ? swipeableListener.hashCode() : 0);
    // The hash covers the list's current contents, so adding a chip to the stored list after addTo
    // changes this value.
    result = 31 * result + (chipDescriptions != null ? chipDescriptions.hashCode() : 0);
    result = 31 * result + (extrasMaxLines != null ? extrasMaxLines.hashCode() : 0);
    result = 31 * result + (topSpacerDp != null ? topSpacerDp.hashCode() : 0);
    result = 31 * result + (bold != null ? bold.hashCode() : 0);
    result = 31 * result + (iconPadding != null ? iconPadding.hashCode() : 0);
    result = 31 * result + (payload != null ? payload.hashCode() : 0);
    result = 31 * result + (leftSwipeAction != null ? leftSwipeAction.hashCode() : 0);
    result = 31 * result + (rightSwipeAction != null ? rightSwipeAction.hashCode() : 0);
    // The last mixed-in field is rightSwipeAction. A new field must be added here and in equals
    // together.
    return result;
  }

  /**
   * Full bind, used when there is no compatible previous model. It pushes every field into the
   * binding by its generated BR id. ViewDataBinding.setVariable returns false when the layout
   * declares no variable with that id, and the method throws at the first such name. Variables
   * listed after the missing one are then not set.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Pushes the value even when it is null. The exception names the first missing variable, which
    // points to the layout and not to the model values.
    if (!binding.setVariable(BR.time, time)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.position, position)) {
      throw new IllegalStateException("The attribute position was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.error, error)) {
      throw new IllegalStateException("The attribute error was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.extras, extras)) {
      throw new IllegalStateException("The attribute extras was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.subtitle, subtitle)) {
      throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.proofTitle, proofTitle)) {
      throw new IllegalStateException("The attribute proofTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.primaryButtonShortText, primaryButtonShortText)) {
      throw new IllegalStateException("The attribute primaryButtonShortText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.secondaryButtonText, secondaryButtonText)) {
      throw new IllegalStateException("The attribute secondaryButtonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The Boolean is passed boxed, including null. The layout variable must accept a Boolean, or
    // setVariable fails with a cast error rather than returning false.
    if (!binding.setVariable(BR.showPrimaryButton, showPrimaryButton)) {
      throw new IllegalStateException("The attribute showPrimaryButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showSecondaryButton, showSecondaryButton)) {
      throw new IllegalStateException("The attribute showSecondaryButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showDeliveryOptions, showDeliveryOptions)) {
      throw new IllegalStateException("The attribute showDeliveryOptions was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showProof, showProof)) {
      throw new IllegalStateException("The attribute showProof was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showExtraBottomPadding, showExtraBottomPadding)) {
      throw new IllegalStateException("The attribute showExtraBottomPadding was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showDot, showDot)) {
      throw new IllegalStateException("The attribute showDot was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showAboveLine, showAboveLine)) {
      throw new IllegalStateException("The attribute showAboveLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showBelowLine, showBelowLine)) {
      throw new IllegalStateException("The attribute showBelowLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showExtras, showExtras)) {
      throw new IllegalStateException("The attribute showExtras was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showError, showError)) {
      throw new IllegalStateException("The attribute showError was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showLabels, showLabels)) {
      throw new IllegalStateException("The attribute showLabels was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The Drawable reference itself is handed to the binding, so the same instance may end up
    // shared between the model and the view.
    if (!binding.setVariable(BR.timeIcon, timeIcon)) {
      throw new IllegalStateException("The attribute timeIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.primaryButtonIcon, primaryButtonIcon)) {
      throw new IllegalStateException("The attribute primaryButtonIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.secondaryButtonIcon, secondaryButtonIcon)) {
      throw new IllegalStateException("The attribute secondaryButtonIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.proofIcon, proofIcon)) {
      throw new IllegalStateException("The attribute proofIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.textColorPrimary, textColorPrimary)) {
      throw new IllegalStateException("The attribute textColorPrimary was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.textColorSecondary, textColorSecondary)) {
      throw new IllegalStateException("The attribute textColorSecondary was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.secondaryButtonIconTint, secondaryButtonIconTint)) {
      throw new IllegalStateException("The attribute secondaryButtonIconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.timeIconTint, timeIconTint)) {
      throw new IllegalStateException("The attribute timeIconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.proofTint, proofTint)) {
      throw new IllegalStateException("The attribute proofTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.background, background)) {
      throw new IllegalStateException("The attribute background was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconTint, iconTint)) {
      throw new IllegalStateException("The attribute iconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.lineAboveColor, lineAboveColor)) {
      throw new IllegalStateException("The attribute lineAboveColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.lineBelowColor, lineBelowColor)) {
      throw new IllegalStateException("The attribute lineBelowColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The layout receives whatever listener object the field holds, raw or wrapped. The layout
    // wires it to a view, and the model itself never calls it.
    if (!binding.setVariable(BR.undoListener, undoListener)) {
      throw new IllegalStateException("The attribute undoListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.startListener, startListener)) {
      throw new IllegalStateException("The attribute startListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.tapListener, tapListener)) {
      throw new IllegalStateException("The attribute tapListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.deliveredListener, deliveredListener)) {
      throw new IllegalStateException("The attribute deliveredListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.failedListener, failedListener)) {
      throw new IllegalStateException("The attribute failedListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.deleteProofListener, deleteProofListener)) {
      throw new IllegalStateException("The attribute deleteProofListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.longPressListener, longPressListener)) {
      throw new IllegalStateException("The attribute longPressListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // swipeableListener has only the raw setter, and it is handed to the layout as is, like the
    // click listeners.
    if (!binding.setVariable(BR.swipeableListener, swipeableListener)) {
      throw new IllegalStateException("The attribute swipeableListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The stored list reference goes straight to the binding, so the layout sees later changes to
    // it only when it is bound again.
    if (!binding.setVariable(BR.chipDescriptions, chipDescriptions)) {
      throw new IllegalStateException("The attribute chipDescriptions was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.extrasMaxLines, extrasMaxLines)) {
      throw new IllegalStateException("The attribute extrasMaxLines was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.topSpacerDp, topSpacerDp)) {
      throw new IllegalStateException("The attribute topSpacerDp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.bold, bold)) {
      throw new IllegalStateException("The attribute bold was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconPadding, iconPadding)) {
      throw new IllegalStateException("The attribute iconPadding was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // payload is handed to the layout as a variable, so the layout can read it.
    if (!binding.setVariable(BR.payload, payload)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Both swipe actions are set last. An exception at an earlier variable leaves them at whatever
    // the binding held before.
    if (!binding.setVariable(BR.leftSwipeAction, leftSwipeAction)) {
      throw new IllegalStateException("The attribute leftSwipeAction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.rightSwipeAction, rightSwipeAction)) {
      throw new IllegalStateException("The attribute rightSwipeAction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Debug text listing every display field in declaration order, followed by the base model's
   * text. The four lifecycle listeners are left out, and Drawable, listener and list fields print
   * through their own toString.
   */
  @Override
  public String toString() {
    return "NavigateStopBindingModel_{"
        + "time=" + time
        + ", position=" + position
        + ", error=" + error
        + ", extras=" + extras
        + ", title=" + title
        + ", subtitle=" + subtitle
        + ", proofTitle=" + proofTitle
        + ", primaryButtonShortText=" + primaryButtonShortText
        + ", secondaryButtonText=" + secondaryButtonText
        + ", showPrimaryButton=" + showPrimaryButton
        + ", showSecondaryButton=" + showSecondaryButton
        + ", showDeliveryOptions=" + showDeliveryOptions
        + ", showProof=" + showProof
        + ", showExtraBottomPadding=" + showExtraBottomPadding
        + ", showDot=" + showDot
        + ", showAboveLine=" + showAboveLine
        + ", showBelowLine=" + showBelowLine
        + ", showExtras=" + showExtras
        + ", showError=" + showError
        + ", showLabels=" + showLabels
        + ", timeIcon=" + timeIcon
        + ", primaryButtonIcon=" + primaryButtonIcon
        + ", secondaryButtonIcon=" + secondaryButtonIcon
        + ", proofIcon=" + proofIcon
        + ", icon=" + icon
        + ", textColorPrimary=" + textColorPrimary
        + ", textColorSecondary=" + textColorSecondary
        + ", secondaryButtonIconTint=" + secondaryButtonIconTint
        + ", timeIconTint=" + timeIconTint
        + ", proofTint=" + proofTint
        + ", background=" + background
        + ", iconTint=" + iconTint
        + ", lineAboveColor=" + lineAboveColor
        + ", lineBelowColor=" + lineBelowColor
        + ", undoListener=" + undoListener
        + ", startListener=" + startListener
        + ", tapListener=" + tapListener
        + ", deliveredListener=" + deliveredListener
        + ", failedListener=" + failedListener
        + ", deleteProofListener=" + deleteProofListener
        + ", longPressListener=" + longPressListener
        + ", swipeableListener=" + swipeableListener
        + ", chipDescriptions=" + chipDescriptions
        + ", extrasMaxLines=" + extrasMaxLines
        + ", topSpacerDp=" + topSpacerDp
        + ", bold=" + bold
        + ", iconPadding=" + iconPadding
        + ", payload=" + payload
        + ", leftSwipeAction=" + leftSwipeAction
        + ", rightSwipeAction=" + rightSwipeAction
        + "}"
        + super.toString();
  }

  /**
   * Setter pattern shared by every field setter: onMutation runs before the assignment so Epoxy
   * can object to a change made after the model was added. It then stores the value, null
   * included, and returns this for chaining.
   */
  @Override
  public NavigateStopBindingModel_ background(Integer background) {
    onMutation();
    this.background = background;
    return this;
  }

  /**
   * Plain getter with no checks. It returns null until the setter is called or after reset.
   */
  public Integer background() {
    return background;
  }

  @Override
  public NavigateStopBindingModel_ bold(Boolean bold) {
    onMutation();
    this.bold = bold;
    return this;
  }

  public Boolean bold() {
    return bold;
  }

  /**
   * Stores the caller's list reference. Later changes made through that reference change this
   * model's equals and hashCode without any onMutation call.
   */
  @Override
  public NavigateStopBindingModel_ chipDescriptions(List<ChipDescription> chipDescriptions) {
    onMutation();
    this.chipDescriptions = chipDescriptions;
    return this;
  }

  public List<ChipDescription> chipDescriptions() {
    return chipDescriptions;
  }


  /**
   * error and showError are set separately. Nothing here links them, so a caller can set one
   * without the other.
   */
  @Override
  public NavigateStopBindingModel_ error(String error) {
    onMutation();
    this.error = error;
    return this;
  }

  public String error() {
    return error;
  }

  @Override
  public NavigateStopBindingModel_ extras(String extras) {
    onMutation();
    this.extras = extras;
    return this;
  }

  public String extras() {
    return extras;
  }

  /**
   * Stored and passed on as given. No range check is done here, so values such as zero or negative
   * go straight to the layout.
   */
  @Override
  public NavigateStopBindingModel_ extrasMaxLines(Integer extrasMaxLines) {
    onMutation();
    this.extrasMaxLines = extrasMaxLines;
    return this;
  }

  public Integer extrasMaxLines() {
    return extrasMaxLines;
  }

  /**
   * Runs after the binding variables are set. The bound listener is called first, so a change it
   * makes to the model is caught by the validation that follows.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Compares the current state with the state recorded in addTo and reports, with this message,
    // any change made while binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding. It reports a model that was changed after addTo and before Epoxy bound
   * it, which would otherwise leave the view out of sync with the hash Epoxy used for diffing.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Delegates to the base model's hide and only narrows the return type to keep chaining.
   */
  @Override
  public NavigateStopBindingModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * icon and iconTint, and likewise proofIcon with proofTint, are independent fields. Setting one
   * does not touch the other.
   */
  @Override
  public NavigateStopBindingModel_ icon(Integer icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public Integer icon() {
    return icon;
  }

  @Override
  public NavigateStopBindingModel_ iconPadding(Integer iconPadding) {
    onMutation();
    this.iconPadding = iconPadding;
    return this;
  }

  public Integer iconPadding() {
    return iconPadding;
  }

  @Override
  public NavigateStopBindingModel_ iconTint(Integer iconTint) {
    onMutation();
    this.iconTint = iconTint;
    return this;
  }

  public Integer iconTint() {
    return iconTint;
  }

  /**
   * leftSwipeAction and rightSwipeAction are kept apart. Each is compared, hashed and bound under
   * its own name.
   */
  @Override
  public NavigateStopBindingModel_ leftSwipeAction(SwipeAction leftSwipeAction) {
    onMutation();
    this.leftSwipeAction = leftSwipeAction;
    return this;
  }

  public SwipeAction leftSwipeAction() {
    return leftSwipeAction;
  }

  @Override
  public NavigateStopBindingModel_ lineAboveColor(Integer lineAboveColor) {
    onMutation();
    this.lineAboveColor = lineAboveColor;
    return this;
  }

  public Integer lineAboveColor() {
    return lineAboveColor;
  }

  @Override
  public NavigateStopBindingModel_ lineBelowColor(Integer lineBelowColor) {
    onMutation();
    this.lineBelowColor = lineBelowColor;
    return this;
  }

  public Integer lineBelowColor() {
    return lineBelowColor;
  }

  /**
   * Stores the listener called from handlePostBind. Passing null removes it. Because equals checks
   * only nullness, swapping one listener for another here is not seen as a change.
   */
  @Override
  public NavigateStopBindingModel_ onBind(
      OnModelBoundListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the listener called from unbind after the base unbind. null turns the callback off.
   */
  @Override
  public NavigateStopBindingModel_ onUnbind(
      OnModelUnboundListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * payload is stored like the display fields and goes through the same equals, hashCode and bind
   * paths.
   */
  @Override
  public NavigateStopBindingModel_ payload(StopId payload) {
    onMutation();
    this.payload = payload;
    return this;
  }

  public StopId payload() {
    return payload;
  }

  /**
   * position is a String, compared by content, and unrelated to the int position that Epoxy passes
   * to the bind callbacks.
   */
  @Override
  public NavigateStopBindingModel_ position(String position) {
    onMutation();
    this.position = position;
    return this;
  }

  public String position() {
    return position;
  }

  @Override
  public NavigateStopBindingModel_ primaryButtonIcon(Integer primaryButtonIcon) {
    onMutation();
    this.primaryButtonIcon = primaryButtonIcon;
    return this;
  }

  public Integer primaryButtonIcon() {
    return primaryButtonIcon;
  }

  /**
   * primaryButtonShortText is an Integer, unlike the String fields, and is pushed to the layout as
   * that Integer.
   */
  @Override
  public NavigateStopBindingModel_ primaryButtonShortText(Integer primaryButtonShortText) {
    onMutation();
    this.primaryButtonShortText = primaryButtonShortText;
    return this;
  }

  public Integer primaryButtonShortText() {
    return primaryButtonShortText;
  }

  @Override
  public NavigateStopBindingModel_ proofIcon(Integer proofIcon) {
    onMutation();
    this.proofIcon = proofIcon;
    return this;
  }

  public Integer proofIcon() {
    return proofIcon;
  }

  @Override
  public NavigateStopBindingModel_ proofTint(Integer proofTint) {
    onMutation();
    this.proofTint = proofTint;
    return this;
  }

  public Integer proofTint() {
    return proofTint;
  }

  @Override
  public NavigateStopBindingModel_ proofTitle(String proofTitle) {
    onMutation();
    this.proofTitle = proofTitle;
    return this;
  }

  public String proofTitle() {
    return proofTitle;
  }

  /**
   * Returns the model to its empty state so it can be reused: all four lifecycle listeners and
   * every field go back to null. It skips onMutation, unlike the setters.
   */
  @Override
  public NavigateStopBindingModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.time = null;
    this.position = null;
    this.error = null;
    this.extras = null;
    this.title = null;
    this.subtitle = null;
    this.proofTitle = null;
    this.primaryButtonShortText = null;
    this.secondaryButtonText = null;
    this.showPrimaryButton = null;
    this.showSecondaryButton = null;
    this.showDeliveryOptions = null;
    this.showProof = null;
    this.showExtraBottomPadding = null;
    this.showDot = null;
    this.showAboveLine = null;
    this.showBelowLine = null;
    this.showExtras = null;
    this.showError = null;
    this.showLabels = null;
    this.timeIcon = null;
    this.primaryButtonIcon = null;
    this.secondaryButtonIcon = null;
    this.proofIcon = null;
    this.icon = null;
    this.textColorPrimary = null;
    this.textColorSecondary = null;
    this.secondaryButtonIconTint = null;
    this.timeIconTint = null;
    this.proofTint = null;
    this.background = null;
    this.iconTint = null;
    this.lineAboveColor = null;
    this.lineBelowColor = null;
    this.undoListener = null;
    this.startListener = null;
    this.tapListener = null;
    this.deliveredListener = null;
    this.failedListener = null;
    this.deleteProofListener = null;
    this.longPressListener = null;
    this.swipeableListener = null;
    this.chipDescriptions = null;
    this.extrasMaxLines = null;
    this.topSpacerDp = null;
    this.bold = null;
    this.iconPadding = null;
    this.payload = null;
    this.leftSwipeAction = null;
    this.rightSwipeAction = null;
    // The base reset runs after the local fields are cleared, so the base model's own state is
    // also restored before this is returned.
    super.reset();
    return this;
  }

  @Override
  public NavigateStopBindingModel_ rightSwipeAction(SwipeAction rightSwipeAction) {
    onMutation();
    this.rightSwipeAction = rightSwipeAction;
    return this;
  }

  public SwipeAction rightSwipeAction() {
    return rightSwipeAction;
  }

  @Override
  public NavigateStopBindingModel_ secondaryButtonIcon(Integer secondaryButtonIcon) {
    onMutation();
    this.secondaryButtonIcon = secondaryButtonIcon;
    return this;
  }

  public Integer secondaryButtonIcon() {
    return secondaryButtonIcon;
  }

  /**
   * The only field of type ColorStateList. The other tint fields are Integers, so the layout must
   * declare this variable with the matching type.
   */
  @Override
  public NavigateStopBindingModel_ secondaryButtonIconTint(ColorStateList secondaryButtonIconTint) {
    onMutation();
    this.secondaryButtonIconTint = secondaryButtonIconTint;
    return this;
  }

  public ColorStateList secondaryButtonIconTint() {
    return secondaryButtonIconTint;
  }

  @Override
  public NavigateStopBindingModel_ secondaryButtonText(Integer secondaryButtonText) {
    onMutation();
    this.secondaryButtonText = secondaryButtonText;
    return this;
  }

  public Integer secondaryButtonText() {
    return secondaryButtonText;
  }

  /**
   * Both show overloads delegate to the base class and exist so the call returns this type for
   * chaining.
   */
  @Override
  public NavigateStopBindingModel_ show() {
    super.show();
    return this;
  }

  /**
   * show(false) has the same effect as hide(). The base class holds the flag, and super.equals
   * takes it into account.
   */
  @Override
  public NavigateStopBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NavigateStopBindingModel_ showAboveLine(Boolean showAboveLine) {
    onMutation();
    this.showAboveLine = showAboveLine;
    return this;
  }

  public Boolean showAboveLine() {
    return showAboveLine;
  }

  @Override
  public NavigateStopBindingModel_ showBelowLine(Boolean showBelowLine) {
    onMutation();
    this.showBelowLine = showBelowLine;
    return this;
  }

  public Boolean showBelowLine() {
    return showBelowLine;
  }

  @Override
  public NavigateStopBindingModel_ showDeliveryOptions(Boolean showDeliveryOptions) {
    onMutation();
    this.showDeliveryOptions = showDeliveryOptions;
    return this;
  }

  public Boolean showDeliveryOptions() {
    return showDeliveryOptions;
  }

  @Override
  public NavigateStopBindingModel_ showDot(Boolean showDot) {
    onMutation();
    this.showDot = showDot;
    return this;
  }

  public Boolean showDot() {
    return showDot;
  }

  @Override
  public NavigateStopBindingModel_ showError(Boolean showError) {
    onMutation();
    this.showError = showError;
    return this;
  }

  public Boolean showError() {
    return showError;
  }

  @Override
  public NavigateStopBindingModel_ showExtraBottomPadding(Boolean showExtraBottomPadding) {
    onMutation();
    this.showExtraBottomPadding = showExtraBottomPadding;
    return this;
  }

  public Boolean showExtraBottomPadding() {
    return showExtraBottomPadding;
  }

  @Override
  public NavigateStopBindingModel_ showExtras(Boolean showExtras) {
    onMutation();
    this.showExtras = showExtras;
    return this;
  }

  public Boolean showExtras() {
    return showExtras;
  }

  @Override
  public NavigateStopBindingModel_ showLabels(Boolean showLabels) {
    onMutation();
    this.showLabels = showLabels;
    return this;
  }

  public Boolean showLabels() {
    return showLabels;
  }

  @Override
  public NavigateStopBindingModel_ showPrimaryButton(Boolean showPrimaryButton) {
    onMutation();
    this.showPrimaryButton = showPrimaryButton;
    return this;
  }

  public Boolean showPrimaryButton() {
    return showPrimaryButton;
  }

  @Override
  public NavigateStopBindingModel_ showProof(Boolean showProof) {
    onMutation();
    this.showProof = showProof;
    return this;
  }

  public Boolean showProof() {
    return showProof;
  }

  @Override
  public NavigateStopBindingModel_ showSecondaryButton(Boolean showSecondaryButton) {
    onMutation();
    this.showSecondaryButton = showSecondaryButton;
    return this;
  }

  public Boolean showSecondaryButton() {
    return showSecondaryButton;
  }

  /**
   * Delegates span sizing to the base model. null is allowed by the annotation and passed straight
   * through.
   */
  @Override
  public NavigateStopBindingModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public NavigateStopBindingModel_ subtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public String subtitle() {
    return subtitle;
  }

  /**
   * Only a raw setter exists for swipeableListener. There is no wrapped variant like the click
   * listeners have.
   */
  @Override
  public NavigateStopBindingModel_ swipeableListener(SwipeListener swipeableListener) {
    onMutation();
    this.swipeableListener = swipeableListener;
    return this;
  }

  public SwipeListener swipeableListener() {
    return swipeableListener;
  }

  @Override
  public NavigateStopBindingModel_ textColorPrimary(Integer textColorPrimary) {
    onMutation();
    this.textColorPrimary = textColorPrimary;
    return this;
  }

  public Integer textColorPrimary() {
    return textColorPrimary;
  }

  @Override
  public NavigateStopBindingModel_ textColorSecondary(Integer textColorSecondary) {
    onMutation();
    this.textColorSecondary = textColorSecondary;
    return this;
  }

  public Integer textColorSecondary() {
    return textColorSecondary;
  }

  @Override
  public NavigateStopBindingModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public String time() {
    return time;
  }

  /**
   * Stores the Drawable reference. Because equality is by instance, passing a new Drawable on each
   * rebuild makes the model differ each time.
   */
  @Override
  public NavigateStopBindingModel_ timeIcon(Drawable timeIcon) {
    onMutation();
    this.timeIcon = timeIcon;
    return this;
  }

  public Drawable timeIcon() {
    return timeIcon;
  }

  @Override
  public NavigateStopBindingModel_ timeIconTint(Integer timeIconTint) {
    onMutation();
    this.timeIconTint = timeIconTint;
    return this;
  }

  public Integer timeIconTint() {
    return timeIconTint;
  }

  @Override
  public NavigateStopBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  /**
   * Stored and bound unchanged. Any unit conversion is left to the layout or its binding adapters.
   */
  @Override
  public NavigateStopBindingModel_ topSpacerDp(Integer topSpacerDp) {
    onMutation();
    this.topSpacerDp = topSpacerDp;
    return this;
  }

  public Integer topSpacerDp() {
    return topSpacerDp;
  }

  /**
   * Model-aware overload. The listener is wrapped in WrappedEpoxyModelClickListener so it can be
   * stored as a View.OnClickListener. Whichever of this and the raw overload runs last decides the
   * field.
   */
  @Override
  public NavigateStopBindingModel_ deleteProofListener(
      OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // null clears the field rather than wrapping null, so the layout receives a null listener.
    if (listener == null) {
      this.deleteProofListener = null;
    } else {
      // A new wrapper is made on every call, so calling this again with the same listener can
      // still make the model differ, depending on the wrapper's equals.
      this.deleteProofListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Same wrapping rules as deleteProofListener. null clears, and otherwise a new wrapper is stored
   * in place of any raw listener.
   */
  @Override
  public NavigateStopBindingModel_ deliveredListener(
      OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.deliveredListener = null;
    } else {
      this.deliveredListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Same as deliveredListener, writing the failedListener field.
   */
  @Override
  public NavigateStopBindingModel_ failedListener(
      OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.failedListener = null;
    } else {
      this.failedListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Picks a layout in place of getDefaultLayout. The chosen layout still needs every variable that
   * the full bind sets, or that bind throws.
   */
  @Override
  public NavigateStopBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * The long-click overload wraps OnModelLongClickListener the same way. The wrapper is stored in
   * the View.OnLongClickListener field.
   */
  @Override
  public NavigateStopBindingModel_ longPressListener(
      OnModelLongClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.longPressListener = null;
    } else {
      this.longPressListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Calls the base unbind first and then the unbound listener, if any, with the same holder.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Model-aware undoListener overload. Wraps a non-null listener and clears the field on null,
   * with the same rules as the other wrapped setters.
   */
  @Override
  public NavigateStopBindingModel_ undoListener(
      OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.undoListener = null;
    } else {
      this.undoListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * These getters return the stored field, which may be a wrapper made by a model-aware setter and
   * not the object the caller passed.
   */
  public View.OnClickListener undoListener() {
    return undoListener;
  }

  public View.OnClickListener startListener() {
    return startListener;
  }

  public View.OnClickListener tapListener() {
    return tapListener;
  }

  public View.OnClickListener deliveredListener() {
    return deliveredListener;
  }

  public View.OnClickListener failedListener() {
    return failedListener;
  }

  public View.OnClickListener deleteProofListener() {
    return deleteProofListener;
  }

  public View.OnLongClickListener longPressListener() {
    return longPressListener;
  }

  /**
   * Delegates to the base id and narrows the return type. super.equals includes the id, so two
   * models with different ids are never equal.
   */
  @Override
  public NavigateStopBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Varargs id overload. The base class turns the numbers into the single id. null is allowed, as
   * the annotation shows.
   */
  @Override
  public NavigateStopBindingModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NavigateStopBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NavigateStopBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Builds the id from one or more keys through the base class, so models that share the same keys
   * get the same id.
   */
  @Override
  public NavigateStopBindingModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public NavigateStopBindingModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Model-aware startListener overload. It wraps, or clears on null, and replaces any raw listener
   * set before.
   */
  @Override
  public NavigateStopBindingModel_ startListener(
      OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.startListener = null;
    } else {
      this.startListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Model-aware tapListener overload with the same wrapping and null rules.
   */
  @Override
  public NavigateStopBindingModel_ tapListener(
      OnModelClickListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.tapListener = null;
    } else {
      this.tapListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Raw overload. It stores the listener unchanged and replaces any wrapper set earlier, so when
   * both overloads are used, the later call wins.
   */
  @Override
  public NavigateStopBindingModel_ undoListener(View.OnClickListener undoListener) {
    onMutation();
    this.undoListener = undoListener;
    return this;
  }

  /**
   * Raw startListener setter. It replaces whatever was stored before, wrapped or not.
   */
  @Override
  public NavigateStopBindingModel_ startListener(View.OnClickListener startListener) {
    onMutation();
    this.startListener = startListener;
    return this;
  }

  /**
   * Raw tapListener setter. It stores the given listener as is, null included.
   */
  @Override
  public NavigateStopBindingModel_ tapListener(View.OnClickListener tapListener) {
    onMutation();
    this.tapListener = tapListener;
    return this;
  }

  /**
   * Raw deliveredListener setter. The model-aware overload writes the same field.
   */
  @Override
  public NavigateStopBindingModel_ deliveredListener(View.OnClickListener deliveredListener) {
    onMutation();
    this.deliveredListener = deliveredListener;
    return this;
  }

  /**
   * Raw failedListener setter. It uses the same field as the wrapped overload.
   */
  @Override
  public NavigateStopBindingModel_ failedListener(View.OnClickListener failedListener) {
    onMutation();
    this.failedListener = failedListener;
    return this;
  }

  /**
   * Raw deleteProofListener setter. The last call to either overload wins.
   */
  @Override
  public NavigateStopBindingModel_ deleteProofListener(View.OnClickListener deleteProofListener) {
    onMutation();
    this.deleteProofListener = deleteProofListener;
    return this;
  }

  /**
   * Raw long-click setter. It overwrites any wrapper stored by the model-aware overload.
   */
  @Override
  public NavigateStopBindingModel_ longPressListener(View.OnLongClickListener longPressListener) {
    onMutation();
    this.longPressListener = longPressListener;
    return this;
  }

  /**
   * Stores the listener for onVisibilityChanged. Like the other lifecycle listeners, it counts in
   * equality only by whether it is null.
   */
  @Override
  public NavigateStopBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the listener for visibility state changes. null turns it off.
   */
  @Override
  public NavigateStopBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NavigateStopBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards visibility measurements to the stored listener first, then to the base class, so the
   * listener sees them before the base model handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Same order as onVisibilityChanged: the listener gets the state value first, then the base
   * class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  // Only pushes the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Partial rebinding needs field-by-field comparison with a model of this class. For any other
    // previous model it falls back to the full bind, which sets every variable and checks that
    // each exists.
    if (!(previousModel instanceof NavigateStopBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // The cast is safe because the instanceof check above already sent any other type to the full
    // bind.
    NavigateStopBindingModel_ that = (NavigateStopBindingModel_) previousModel;
    // Sets only variables whose value changed, using the same null-safe test as equals. For
    // example, time going from "9:00" to "9:05" calls setVariable, and null to null does not. The
    // return value is ignored here, so a variable missing from the layout is skipped silently on
    // this path.
    if (time != null ? !time.equals(that.time) : that.time != null) {
      binding.setVariable(BR.time, time);
    }
    if (position != null ? !position.equals(that.position) : that.position != null) {
      binding.setVariable(BR.position, position);
    }
    if (error != null ? !error.equals(that.error) : that.error != null) {
      binding.setVariable(BR.error, error);
    }
    if (extras != null ? !extras.equals(that.extras) : that.extras != null) {
      binding.setVariable(BR.extras, extras);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      binding.setVariable(BR.subtitle, subtitle);
    }
    if (proofTitle != null ? !proofTitle.equals(that.proofTitle) : that.proofTitle != null) {
      binding.setVariable(BR.proofTitle, proofTitle);
    }
    if (primaryButtonShortText != null ? !primaryButtonShortText.equals(that.primaryButtonShortText) : that.primaryButtonShortText != null) {
      binding.setVariable(BR.primaryButtonShortText, primaryButtonShortText);
    }
    if (secondaryButtonText != null ? !secondaryButtonText.equals(that.secondaryButtonText) : that.secondaryButtonText != null) {
      binding.setVariable(BR.secondaryButtonText, secondaryButtonText);
    }
    // Boolean changes include moving to or from null. TRUE to null counts as a change, and null is
    // pushed to the layout.
    if (showPrimaryButton != null ? !showPrimaryButton.equals(that.showPrimaryButton) : that.showPrimaryButton != null) {
      binding.setVariable(BR.showPrimaryButton, showPrimaryButton);
    }
    if (showSecondaryButton != null ? !showSecondaryButton.equals(that.showSecondaryButton) : that.showSecondaryButton != null) {
      binding.setVariable(BR.showSecondaryButton, showSecondaryButton);
    }
    if (showDeliveryOptions != null ? !showDeliveryOptions.equals(that.showDeliveryOptions) : that.showDeliveryOptions != null) {
      binding.setVariable(BR.showDeliveryOptions, showDeliveryOptions);
    }
    if (showProof != null ? !showProof.equals(that.showProof) : that.showProof != null) {
      binding.setVariable(BR.showProof, showProof);
    }
    if (showExtraBottomPadding != null ? !showExtraBottomPadding.equals(that.showExtraBottomPadding) : that.showExtraBottomPadding != null) {
      binding.setVariable(BR.showExtraBottomPadding, showExtraBottomPadding);
    }
    if (showDot != null ? !showDot.equals(that.showDot) : that.showDot != null) {
      binding.setVariable(BR.showDot, showDot);
    }
    if (showAboveLine != null ? !showAboveLine.equals(that.showAboveLine) : that.showAboveLine != null) {
      binding.setVariable(BR.showAboveLine, showAboveLine);
    }
    if (showBelowLine != null ? !showBelowLine.equals(that.showBelowLine) : that.showBelowLine != null) {
      binding.setVariable(BR.showBelowLine, showBelowLine);
    }
    if (showExtras != null ? !showExtras.equals(that.showExtras) : that.showExtras != null) {
      binding.setVariable(BR.showExtras, showExtras);
    }
    if (showError != null ? !showError.equals(that.showError) : that.showError != null) {
      binding.setVariable(BR.showError, showError);
    }
    if (showLabels != null ? !showLabels.equals(that.showLabels) : that.showLabels != null) {
      binding.setVariable(BR.showLabels, showLabels);
    }
    // Because Drawable uses identity equality, a new Drawable instance is always pushed here even
    // when it shows the same image.
    if (timeIcon != null ? !timeIcon.equals(that.timeIcon) : that.timeIcon != null) {
      binding.setVariable(BR.timeIcon, timeIcon);
    }
    if (primaryButtonIcon != null ? !primaryButtonIcon.equals(that.primaryButtonIcon) : that.primaryButtonIcon != null) {
      binding.setVariable(BR.primaryButtonIcon, primaryButtonIcon);
    }
    if (secondaryButtonIcon != null ? !secondaryButtonIcon.equals(that.secondaryButtonIcon) : that.secondaryButtonIcon != null) {
      binding.setVariable(BR.secondaryButtonIcon, secondaryButtonIcon);
    }
    if (proofIcon != null ? !proofIcon.equals(that.proofIcon) : that.proofIcon != null) {
      binding.setVariable(BR.proofIcon, proofIcon);
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      binding.setVariable(BR.icon, icon);
    }
    if (textColorPrimary != null ? !textColorPrimary.equals(that.textColorPrimary) : that.textColorPrimary != null) {
      binding.setVariable(BR.textColorPrimary, textColorPrimary);
    }
    if (textColorSecondary != null ? !textColorSecondary.equals(that.textColorSecondary) : that.textColorSecondary != null) {
      binding.setVariable(BR.textColorSecondary, textColorSecondary);
    }
    if (secondaryButtonIconTint != null ? !secondaryButtonIconTint.equals(that.secondaryButtonIconTint) : that.secondaryButtonIconTint != null) {
      binding.setVariable(BR.secondaryButtonIconTint, secondaryButtonIconTint);
    }
    if (timeIconTint != null ? !timeIconTint.equals(that.timeIconTint) : that.timeIconTint != null) {
      binding.setVariable(BR.timeIconTint, timeIconTint);
    }
    if (proofTint != null ? !proofTint.equals(that.proofTint) : that.proofTint != null) {
      binding.setVariable(BR.proofTint, proofTint);
    }
    if (background != null ? !background.equals(that.background) : that.background != null) {
      binding.setVariable(BR.background, background);
    }
    if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
      binding.setVariable(BR.iconTint, iconTint);
    }
    if (lineAboveColor != null ? !lineAboveColor.equals(that.lineAboveColor) : that.lineAboveColor != null) {
      binding.setVariable(BR.lineAboveColor, lineAboveColor);
    }
    if (lineBelowColor != null ? !lineBelowColor.equals(that.lineBelowColor) : that.lineBelowColor != null) {
      binding.setVariable(BR.lineBelowColor, lineBelowColor);
    }
    // Listener fields use equals too. A new lambda on each rebuild is pushed again, while the same
    // listener instance is left alone.
    if (undoListener != null ? !undoListener.equals(that.undoListener) : that.undoListener != null) {
      binding.setVariable(BR.undoListener, undoListener);
    }
    if (startListener != null ? !startListener.equals(that.startListener) : that.startListener != null) {
      binding.setVariable(BR.startListener, startListener);
    }
    if (tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null) {
      binding.setVariable(BR.tapListener, tapListener);
    }
    if (deliveredListener != null ? !deliveredListener.equals(that.deliveredListener) : that.deliveredListener != null) {
      binding.setVariable(BR.deliveredListener, deliveredListener);
    }
    if (failedListener != null ? !failedListener.equals(that.failedListener) : that.failedListener != null) {
      binding.setVariable(BR.failedListener, failedListener);
    }
    if (deleteProofListener != null ? !deleteProofListener.equals(that.deleteProofListener) : that.deleteProofListener != null) {
      binding.setVariable(BR.deleteProofListener, deleteProofListener);
    }
    if (longPressListener != null ? !longPressListener.equals(that.longPressListener) : that.longPressListener != null) {
      binding.setVariable(BR.longPressListener, longPressListener);
    }
    if (swipeableListener != null ? !swipeableListener.equals(that.swipeableListener) : that.swipeableListener != null) {
      binding.setVariable(BR.swipeableListener, swipeableListener);
    }
    // A list with the same elements in the same order is not pushed again, even if it is a
    // different List object.
    if (chipDescriptions != null ? !chipDescriptions.equals(that.chipDescriptions) : that.chipDescriptions != null) {
      binding.setVariable(BR.chipDescriptions, chipDescriptions);
    }
    if (extrasMaxLines != null ? !extrasMaxLines.equals(that.extrasMaxLines) : that.extrasMaxLines != null) {
      binding.setVariable(BR.extrasMaxLines, extrasMaxLines);
    }
    if (topSpacerDp != null ? !topSpacerDp.equals(that.topSpacerDp) : that.topSpacerDp != null) {
      binding.setVariable(BR.topSpacerDp, topSpacerDp);
    }
    if (bold != null ? !bold.equals(that.bold) : that.bold != null) {
      binding.setVariable(BR.bold, bold);
    }
    if (iconPadding != null ? !iconPadding.equals(that.iconPadding) : that.iconPadding != null) {
      binding.setVariable(BR.iconPadding, iconPadding);
    }
    // payload is pushed only when StopId.equals says it changed.
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
      binding.setVariable(BR.payload, payload);
    }
    if (leftSwipeAction != null ? !leftSwipeAction.equals(that.leftSwipeAction) : that.leftSwipeAction != null) {
      binding.setVariable(BR.leftSwipeAction, leftSwipeAction);
    }
    // rightSwipeAction is checked last. Variables that did not change keep the values already held
    // by the reused binding.
    if (rightSwipeAction != null ? !rightSwipeAction.equals(that.rightSwipeAction) : that.rightSwipeAction != null) {
      binding.setVariable(BR.rightSwipeAction, rightSwipeAction);
    }
  }
}
