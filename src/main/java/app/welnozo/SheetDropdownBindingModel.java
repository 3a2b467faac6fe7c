/*
 * Describes one dropdown row of a sheet as an Epoxy data-binding model. The text, icon and click
 * listener set through the chained setters are written into the row_sheet_dropdown layout's
 * binding variables. Epoxy calls setDataBindingVariables either alone or with the previously bound
 * model; given a previous model of the same class, only fields that differ are rebound. equals and
 * hashCode cover the same three fields, so models with equal values count as unchanged. The
 * pre-bind and post-bind hooks check that no setter ran after the model was added to a controller.
 */
package app.welnozo;

import android.view.View;
import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.eltavo.route_optimiser.R;

public final class SheetDropdownBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SheetDropdownModelBuilder {
  /**
   * The public fields are read directly by the bind, diff and equality methods; assigning them
   * directly skips the onMutation() check that the setters perform.
   */
  public String text;

  /**
   * Holds the wrapper built in listener(), not the OnModelClickListener passed to it.
   */
  public View.OnClickListener listener;

  public Integer icon;

  @Override
  public final SheetDropdownBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.getDataBinding().unbind();
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind: setVariable returns false when the layout declares no variable for that id, and
    // the bind then stops with an IllegalStateException, so the layout must declare all four
    // variables.
    if (!binding.setVariable(49, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(16, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // This class has no payload field, so the payload variable is always bound to null.
    if (!binding.setVariable(21, null)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model fails instanceof too, so it gets a full bind instead of a diff.
    if (!(previousModel instanceof SheetDropdownBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SheetDropdownBindingModel that = (SheetDropdownBindingModel) previousModel;
    // Null-safe diff: a field is rebound when exactly one side is null, or when both are non-null
    // and not equal. For example, with text "Stops" on both models and icon 1 changed to 2, only
    // the icon is set. Results of setVariable are not checked here, and payload is never rebound
    // because it stays null.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(49, text);
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      binding.setVariable(8, icon);
    }
    if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) {
      binding.setVariable(16, listener);
    }
  }


  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // The layout inflated for this model must declare every variable that the full bind sets, or
    // the first bind throws.
    return R.layout.row_sheet_dropdown;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // Adds the model to the controller first, then hands the same controller to
    // addWithDebugValidation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Each setter calls onMutation() before writing, so changes made after the model is added to a controller
   * are caught.
   */
  public final SheetDropdownModelBuilder text(String text) {
    this.onMutation();
    this.text = text;
    return this;
  }

  public final SheetDropdownModelBuilder listener(OnModelClickListener<SheetDropdownBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    this.onMutation();
    // The wrapper converts the model-aware listener into a plain View.OnClickListener that fits
    // the field and the layout variable.
    this.listener = new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  public final SheetDropdownModelBuilder icon(Integer icon) {
    this.onMutation();
    this.icon = icon;
    return this;
  }

  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs after binding and reports any change made to the model while the bind was in progress.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs before binding and reports any change made between the model being added and being
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SheetDropdownBindingModel)) {
      return false;
    }
    // The inherited comparison must also match before the three fields here are compared, each
    // null-safe.
    if (!super.equals(o)) {
      return false;
    }
    SheetDropdownBindingModel that = (SheetDropdownBindingModel) o;
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Each constant 0 term multiplies the running value by 31 and adds nothing, so the first four
    // scale super.hashCode() by 31^4 = 923521 before text, icon and listener are mixed in; the
    // trailing 0 adds one more factor of 31.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (0);
    return result;
  }

  @Override
  public final String toString() {
    // The payload is printed as the constant null, matching the full bind.
    return "SheetDropdownBindingModel_{"
        + "text=" + text
        + ", icon=" + icon
        + ", listener=" + listener
        + ", payload=" + null
        + "}"
        + super.toString();
  }

}
