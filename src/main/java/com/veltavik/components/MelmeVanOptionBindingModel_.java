/*
 * Describes one list row for an Epoxy-driven RecyclerView whose view comes from a data-binding
 * layout. Callers set thirteen nullable display and click values through chainable setters, the
 * Epoxy controller adds the model, and on bind each value is written into a same-named binding
 * variable of the layout. Every value setter calls onMutation first, and handlePreBind and
 * handlePostBind check that the model was not changed after it was added. equals and hashCode
 * compare every bound value but only whether each of the four lifecycle listeners is present; when
 * a previous model is available, the two-argument setDataBindingVariables rewrites only the
 * variables that differ from it.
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
 * Holds the row's state in nullable wrapper fields so that "not set" stays distinct from false or
 * zero; every value is passed to the binding as-is, null included.
 */
public class MelmeVanOptionBindingModel_ extends com.airbnb.epoxy.DataBindingEpoxyModel
 implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MelmeVanOptionModelApi {
  /**
   * Optional lifecycle callbacks; null means no callback. Only their presence, not their identity,
   * takes part in equals and hashCode.
   */
  private OnModelBoundListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Resource or color values kept as nullable Integer; null is written to the layout variable
   * unchanged, so the layout's expressions decide what an unset value shows.
   */
  private Integer icon;
  private Integer iconTint;
  private Integer titleTextColor;
  private Integer iconRippleColor;
  private String title;
  private String subtitle;
  private Integer accessoryIcon;
  private Boolean iconClickable;
  /**
   * Holds either a plain View.OnClickListener or a WrappedEpoxyModelClickListener built from a
   * model-aware callback; whichever onClickListener overload ran last wins.
   */
  private View.OnClickListener onClickListener;
  private View.OnClickListener iconClickListener;
  /**
   * Arbitrary object handed to the layout; it is compared with its own equals, so a type without
   * value equality makes every new instance count as a change.
   */
  private Object payload;
  private Boolean showSubtitle;
  private Boolean showClock;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, then addWithDebugValidation, so the later validation calls have a
    // state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MelmeVanOptionBindingModel_)) {
      return false;
    }
    // Base-model state must match before any field of this class is compared.
    if (!super.equals(o)) {
      return false;
    }
    MelmeVanOptionBindingModel_ that = (MelmeVanOptionBindingModel_) o;
    // A listener set on one model and null on the other makes them unequal, but two different
    // non-null listeners count as equal, so replacing one callback with another does not by itself
    // mark the row as changed.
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
    // Null-safe comparison used for every value: two nulls are equal, null against a value
    // differs, and otherwise the boxed values' equals decides, so Integer 5 equals another Integer
    // 5.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
      return false;
    }
    if (titleTextColor != null ? !titleTextColor.equals(that.titleTextColor) : that.titleTextColor != null) {
      return false;
    }
    if (iconRippleColor != null ? !iconRippleColor.equals(that.iconRippleColor) : that.iconRippleColor != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (accessoryIcon != null ? !accessoryIcon.equals(that.accessoryIcon) : that.accessoryIcon != null) {
      return false;
    }
    if (iconClickable != null ? !iconClickable.equals(that.iconClickable) : that.iconClickable != null) {
      return false;
    }
    // Click listeners compare with equals; for a listener class without its own equals this is
    // identity, so building a fresh listener object each time makes the model differ and rebinds
    // the row.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (iconClickListener != null ? !iconClickListener.equals(that.iconClickListener) : that.iconClickListener != null) {
      return false;
    }
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
      return false;
    }
    if (showSubtitle != null ? !showSubtitle.equals(that.showSubtitle) : that.showSubtitle != null) {
      return false;
    }
    if (showClock != null ? !showClock.equals(that.showClock) : that.showClock != null) {
      return false;
    }

    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless layout(int) has set another resource; the binding variables written below must
    // exist in whichever layout is inflated.
    return R.layout.route_setup_option;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike: listeners contribute only 1 or 0, values
    // contribute their own hashCode or 0 for null. Example: with just an onBind listener set, the
    // first step yields 31 * base + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
    result = 31 * result + (titleTextColor != null ? titleTextColor.hashCode() : 0);
    result = 31 * result + (iconRippleColor != null ? iconRippleColor.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (accessoryIcon != null ? accessoryIcon.hashCode() : 0);
    result = 31 * result + (iconClickable != null ? iconClickable.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (iconClickListener != null ? iconClickListener.hashCode() : 0);
    result = 31 * result + (payload != null ? payload.hashCode() : 0);
    result = 31 * result + (showSubtitle != null ? showSubtitle.hashCode() : 0);
    result = 31 * result + (showClock != null ? showClock.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, and the bind
    // fails at once; the checks run in field order, so the first missing variable stops binding
    // and every later variable is left unwritten.
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconTint, iconTint)) {
      throw new IllegalStateException("The attribute iconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.titleTextColor, titleTextColor)) {
      throw new IllegalStateException("The attribute titleTextColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconRippleColor, iconRippleColor)) {
      throw new IllegalStateException("The attribute iconRippleColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.subtitle, subtitle)) {
      throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.accessoryIcon, accessoryIcon)) {
      throw new IllegalStateException("The attribute accessoryIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconClickable, iconClickable)) {
      throw new IllegalStateException("The attribute iconClickable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickListener, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconClickListener, iconClickListener)) {
      throw new IllegalStateException("The attribute iconClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.payload, payload)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showSubtitle, showSubtitle)) {
      throw new IllegalStateException("The attribute showSubtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showClock, showClock)) {
      throw new IllegalStateException("The attribute showClock was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    // Lists the thirteen bound values, then appends the base model's string; the four lifecycle
    // listeners are omitted.
    return "MelmeVanOptionBindingModel_{"
        + "icon=" + icon
        + ", iconTint=" + iconTint
        + ", titleTextColor=" + titleTextColor
        + ", iconRippleColor=" + iconRippleColor
        + ", title=" + title
        + ", subtitle=" + subtitle
        + ", accessoryIcon=" + accessoryIcon
        + ", iconClickable=" + iconClickable
        + ", onClickListener=" + onClickListener
        + ", iconClickListener=" + iconClickListener
        + ", payload=" + payload
        + ", showSubtitle=" + showSubtitle
        + ", showClock=" + showClock
        + "}"
        + super.toString();
  }

  @Override
  public MelmeVanOptionBindingModel_ accessoryIcon(@Nullable Integer accessoryIcon) {
    // onMutation runs before the assignment, so a change to a model that has already been added is
    // caught before the new value is stored; every setter below follows the same order.
    onMutation();
    this.accessoryIcon = accessoryIcon;
    return this;
  }


  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs after the binding variables have been written; the validation that
    // follows catches a listener that changed the model during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Catches changes made between adding the model and binding it; no other work happens before
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public MelmeVanOptionBindingModel_ hide() {
    // Delegates visibility to the base model and returns this so calls can be chained.
    super.hide();
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ icon(@Nullable Integer icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ iconClickable(@Nullable Boolean iconClickable) {
    onMutation();
    this.iconClickable = iconClickable;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ iconRippleColor(@Nullable Integer iconRippleColor) {
    onMutation();
    this.iconRippleColor = iconRippleColor;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ iconTint(@Nullable Integer iconTint) {
    onMutation();
    this.iconTint = iconTint;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ onBind(OnModelBoundListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ onUnbind(OnModelUnboundListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ payload(@Nullable Object payload) {
    onMutation();
    this.payload = payload;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ reset() {
    // Clears all thirteen values and the four listeners to null, then resets the base model,
    // making the instance reusable as if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    icon = null;
    iconTint = null;
    titleTextColor = null;
    iconRippleColor = null;
    title = null;
    subtitle = null;
    accessoryIcon = null;
    iconClickable = null;
    onClickListener = null;
    iconClickListener = null;
    payload = null;
    showSubtitle = null;
    showClock = null;
    super.reset();
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ showClock(@Nullable Boolean showClock) {
    onMutation();
    this.showClock = showClock;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ showSubtitle(@Nullable Boolean showSubtitle) {
    onMutation();
    this.showSubtitle = showSubtitle;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ subtitle(@Nullable String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ titleTextColor(@Nullable Integer titleTextColor) {
    onMutation();
    this.titleTextColor = titleTextColor;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ iconClickListener(OnModelClickListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> iconClickListener) {
    onMutation();
    // Passing null clears the listener; otherwise the model-aware callback is wrapped so it can be
    // stored and bound as an ordinary View.OnClickListener.
    if (iconClickListener == null) {
      this.iconClickListener = null;
    } else {
      this.iconClickListener = new WrappedEpoxyModelClickListener<>(iconClickListener);
    }
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ layout(@LayoutRes int layoutRes) {
    // Overrides the default layout resource; the chosen layout must still declare every binding
    // variable written in setDataBindingVariables.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ onClickListener(OnModelClickListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
    onMutation();
    // Same null-or-wrap rule as iconClickListener, applied to the row's main click listener.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Delegates span sizing to the base model; the callback is not part of this class's equals or
    // hashCode.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The base unbind runs before the unbound listener, so the listener sees the holder after the
    // base model has released it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Plain getters return the stored value, which is null when the setter was never called, was
   * given null, or reset ran.
   */
  public Integer accessoryIcon() {
    return accessoryIcon;
  }

  public Integer icon() {
    return icon;
  }

  public Boolean iconClickable() {
    return iconClickable;
  }

  public Integer iconRippleColor() {
    return iconRippleColor;
  }

  public Integer iconTint() {
    return iconTint;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, DataBindingEpoxyModel.DataBindingHolder object) {
    // The model's own visibility listener is told first, then the base model handles the same
    // event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    // Same order as onVisibilityChanged: the registered listener first, then the base model.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public Object payload() {
    return payload;
  }

  @Override
  public MelmeVanOptionBindingModel_ show(boolean show) {
    // Single call that either shows or hides depending on the flag, chained like show and hide.
    super.show(show);
    return this;
  }

  public Boolean showClock() {
    return showClock;
  }

  public Boolean showSubtitle() {
    return showSubtitle;
  }

  public String subtitle() {
    return subtitle;
  }

  public String title() {
    return title;
  }

  public Integer titleTextColor() {
    return titleTextColor;
  }

  @Override
  public MelmeVanOptionBindingModel_ iconClickListener(View.OnClickListener iconClickListener) {
    onMutation();
    this.iconClickListener = iconClickListener;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChanged) {
    onMutation();
    // Setting or clearing this listener changes equals only when it switches between null and
    // non-null.
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MelmeVanOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  public View.OnClickListener iconClickListener() {
    return iconClickListener;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public MelmeVanOptionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ id(@Nullable Number... ids) {
    // Variadic form passes the whole array to the base model, including a null array.
    super.id(ids);
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MelmeVanOptionBindingModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // When the previous model is null or of another class, nothing can be compared, so every
    // variable is written through the checked full bind.
    if (!(previousModel instanceof MelmeVanOptionBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    MelmeVanOptionBindingModel_ that = (MelmeVanOptionBindingModel_) previousModel;
    // Only values that differ from the previous model are written. Example: previous title "A",
    // new title "B", icon 5 in both; only the title variable is set. Unlike the full bind, the
    // result of setVariable is not checked here.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      binding.setVariable(BR.icon, this.icon);
    }
    if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
      binding.setVariable(BR.iconTint, this.iconTint);
    }
    if (titleTextColor != null ? !titleTextColor.equals(that.titleTextColor) : that.titleTextColor != null) {
      binding.setVariable(BR.titleTextColor, this.titleTextColor);
    }
    if (iconRippleColor != null ? !iconRippleColor.equals(that.iconRippleColor) : that.iconRippleColor != null) {
      binding.setVariable(BR.iconRippleColor, this.iconRippleColor);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, this.title);
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      binding.setVariable(BR.subtitle, this.subtitle);
    }
    if (accessoryIcon != null ? !accessoryIcon.equals(that.accessoryIcon) : that.accessoryIcon != null) {
      binding.setVariable(BR.accessoryIcon, this.accessoryIcon);
    }
    if (iconClickable != null ? !iconClickable.equals(that.iconClickable) : that.iconClickable != null) {
      binding.setVariable(BR.iconClickable, this.iconClickable);
    }
    // Click listeners use equals here too, so a fresh listener object with identity equality is
    // always rewritten even when it behaves the same.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      binding.setVariable(BR.onClickListener, this.onClickListener);
    }
    if (iconClickListener != null ? !iconClickListener.equals(that.iconClickListener) : that.iconClickListener != null) {
      binding.setVariable(BR.iconClickListener, this.iconClickListener);
    }
    // A payload without value equality is rewritten on every bind that has a previous model of
    // this class.
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
      binding.setVariable(BR.payload, this.payload);
    }
    if (showSubtitle != null ? !showSubtitle.equals(that.showSubtitle) : that.showSubtitle != null) {
      binding.setVariable(BR.showSubtitle, this.showSubtitle);
    }
    if (showClock != null ? !showClock.equals(that.showClock) : that.showClock != null) {
      binding.setVariable(BR.showClock, this.showClock);
    }
  }
}
