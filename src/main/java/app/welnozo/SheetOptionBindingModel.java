/*
 * Describes one selectable option row of a sheet as an Epoxy data-binding model backed by
 * row_sheet_option. Text, icon, click listener and an arbitrary payload set through the chained
 * setters are written into the layout's binding variables, while accessoryIcon is always bound to
 * null. When Epoxy passes a previous model of the same class, only fields that differ are rebound;
 * otherwise every variable is set. equals and hashCode use the same four fields. Bind hooks report
 * any setter call made after the model was added to a controller.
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

public final class SheetOptionBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SheetOptionModelBuilder {
  public String text;

  public View.OnClickListener listener;

  public Integer icon;

  /**
   * Any object may be stored here; its own equals() decides whether a new value counts as a change
   * in diffing and in model equality.
   */
  public Object payload;

  @Override
  public final SheetOptionBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.getDataBinding().unbind();
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind of five variables; a false result from setVariable means the layout lacks that
    // variable, and the bind fails with an IllegalStateException.
    if (!binding.setVariable(49, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // accessoryIcon has no field in this class, so it is always bound as null, yet the layout must
    // still declare it or this check throws.
    if (!binding.setVariable(1, null)) {
      throw new IllegalStateException("The attribute accessoryIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(16, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(21, payload)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model that is null or of another class gets the full bind.
    if (!(previousModel instanceof SheetOptionBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SheetOptionBindingModel that = (SheetOptionBindingModel) previousModel;
    // Each field is rebound only when the null-safe comparison finds a difference. For example, if
    // text stays "Home" and payload changes from one object to another that is not equal to it,
    // only the payload variable is set.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(49, text);
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      binding.setVariable(8, icon);
    }
    if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) {
      binding.setVariable(16, listener);
    }
    // accessoryIcon is never rebound in the diff because it is null in every model of this class.
    if ((payload != null ? !payload.equals(that.payload) : that.payload != null)) {
      binding.setVariable(21, payload);
    }
  }


  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // Any layout used here must declare all five variables that the full bind sets.
    return R.layout.row_sheet_option;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is added to the controller before addWithDebugValidation runs on that same
    // controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public final SheetOptionModelBuilder text(String text) {
    this.onMutation();
    this.text = text;
    return this;
  }

  public final SheetOptionModelBuilder listener(OnModelClickListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    this.onMutation();
    // Wraps the model-aware listener so that it can be stored as a plain View.OnClickListener and
    // bound to the layout.
    this.listener = new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  public final SheetOptionModelBuilder icon(Integer icon) {
    this.onMutation();
    this.icon = icon;
    return this;
  }

  /**
   * onMutation() is called before the write so late mutation after adding to a controller can be reported.
   */
  public final SheetOptionModelBuilder payload(Object payload) {
    this.onMutation();
    this.payload = payload;
    return this;
  }

  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Reports changes to the model made while it was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Reports changes made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SheetOptionBindingModel)) {
      return false;
    }
    // The inherited comparison must match before text, icon, listener and payload are compared,
    // each null-safe.
    if (!super.equals(o)) {
      return false;
    }
    SheetOptionBindingModel that = (SheetOptionBindingModel) o;
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) {
      return false;
    }
    if ((payload != null ? !payload.equals(that.payload) : that.payload != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The four leading 0 terms scale super.hashCode() by 31^4 = 923521. The 0 between icon and
    // listener adds only a factor of 31, at the position accessoryIcon takes in toString; the
    // arithmetic wraps on int overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (payload != null ? payload.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // accessoryIcon is printed as the constant null, as it is bound.
    return "SheetOptionBindingModel_{"
        + "text=" + text
        + ", icon=" + icon
        + ", accessoryIcon=" + null
        + ", listener=" + listener
        + ", payload=" + payload
        + "}"
        + super.toString();
  }

}
