/*
 * Describes a blank spacer row whose height in dp is bound into row_spacer through data binding,
 * as an Epoxy model. heightDp is set through a chained setter guarded by onMutation().
 * setDataBindingVariables binds the height either unconditionally or only when it differs from a
 * previous spacer model. equals and hashCode depend on the inherited state plus heightDp, and the
 * bind hooks report changes made after the model was added.
 */
package app.welnozo;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.eltavo.route_optimiser.R;

public final class SpacerBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SpacerModelBuilder {
  /**
   * Nullable; a null height is passed to the binding as null, and the layout decides how it
   * renders.
   */
  public Integer heightDp;

  @Override
  public final SpacerBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.getDataBinding().unbind();
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Throws when the layout declares no variable for the height, since setVariable then returns
    // false.
    if (!binding.setVariable(7, heightDp)) {
      throw new IllegalStateException("The attribute heightDp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model that is null or not a spacer triggers the full bind.
    if (!(previousModel instanceof SpacerBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SpacerBindingModel that = (SpacerBindingModel) previousModel;
    // Rebinds only on a real change: a height of 8 followed by 8 sets nothing, and 8 followed by
    // 16, or by null, sets the new value.
    if ((heightDp != null ? !heightDp.equals(that.heightDp) : that.heightDp != null)) {
      binding.setVariable(7, heightDp);
    }
  }


  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // The row_spacer layout must declare the height variable, or the full bind throws.
    return R.layout.row_spacer;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // Adds the model to the controller, then passes the same controller to addWithDebugValidation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final SpacerModelBuilder heightDp(Integer heightDp) {
    // onMutation() runs first, so changing the height after the model is added to a controller is reported.
    this.onMutation();
    this.heightDp = heightDp;
    return this;
  }

  @Override
  public final SpacerBindingModel id(@Nullable CharSequence id) {
    // A null id is handed to EpoxyModel.id as is.
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Reports a height change made while the model was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Reports a change made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpacerBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpacerBindingModel that = (SpacerBindingModel) o;
    // Two spacers are equal only when the inherited comparison matches and their heights match,
    // with null equal only to null.
    if ((heightDp != null ? !heightDp.equals(that.heightDp) : that.heightDp != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Worked example: five multiplications by 31 give super.hashCode() * 31^5 = super.hashCode() *
    // 28629151 (wrapping on int overflow), plus 8 when heightDp is 8 or plus 0 when it is null.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (heightDp != null ? heightDp.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints the height followed by the inherited description.
    return "SpacerBindingModel_{"
        + "heightDp=" + heightDp
        + "}"
        + super.toString();
  }

}
