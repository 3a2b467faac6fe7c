package app.welnozo;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;
import com.eltavo.route_optimiser.R;

/**
 * Row model for R.layout.row_sheet_dropdown; it binds text, icon and listener into the layout and
 * always binds payload as null.
 */
public final class SheetDropdownBindingModel extends h_2 implements v_2, SheetDropdownModelBuilder {
  public String text;

  public k0_2 listener;

  public Integer icon;

  @Override
  public final s_2 o(long id) {
    super.o(id);
    return this;
  }

  @Override
  public final void v(q_2 holder) {
    ((h_2.a_2) holder).a.unbind();
  }

  @Override
  public final void C(ViewDataBinding binding) {
    // Each setVariable returning false means the layout has no variable with that id, so binding
    // fails loudly instead of leaving the row half filled.
    if (!binding.setVariable(49, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(16, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Payload has no field here, so null is pushed on every full bind and the layout variable must
    // still exist.
    if (!binding.setVariable(21, null)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void D(ViewDataBinding binding, s_2 previousModel) {
    // A previous model of another type carries no comparable state, so every variable is rebound.
    if (!(previousModel instanceof SheetDropdownBindingModel)) {
      C(binding);
      return;
    }
    SheetDropdownBindingModel that = (SheetDropdownBindingModel) previousModel;
    // Only fields that differ from the previous model are rebound; payload is skipped because it
    // is always null.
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
  public final q_2 A() {
    return new h_2.a_2();
  }

  @Override
  @LayoutRes
  public final int m() {
    return R.layout.row_sheet_dropdown;
  }

  @Override
  public final void g(n_2 controller) {
    controller.addInternal(this);
    h(controller);
  }

  /**
   * Each setter calls s() before writing, so changes made after the model is added to a controller
   * are caught.
   */
  public final SheetDropdownModelBuilder setText(String text) {
    this.s();
    this.text = text;
    return this;
  }

  public final SheetDropdownModelBuilder setListener(g0_2 listener) {
    this.s();
    // The listener is wrapped on each call, so equality and diffing depend on the wrapper's equals
    // rather than on the raw listener.
    this.listener = new k0_2<>(listener);
    return this;
  }

  public final SheetDropdownModelBuilder setIcon(Integer icon) {
    this.s();
    this.icon = icon;
    return this;
  }

  /**
   * Reached when the model's state changed while it was being bound; w() reports the position.
   */
  @Override
  public final void b(Object object, int position) {
    w("The model was changed during the bind call.", position);
  }

  @Override
  public final void d(Object object, int position) {
    w("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SheetDropdownBindingModel)) {
      return false;
    }
    // Fields from the superclass must match too, so two rows with the same text but different ids
    // are unequal.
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
    int result = super.hashCode();
    // The constant zero terms keep the hash layout fixed; changing their count or order changes
    // every hash value.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    // Stands for the payload slot, which is always null here.
    result = 31 * result + (0);
    return result;
  }

  @Override
  public final String toString() {
    return "SheetDropdownBindingModel_{"
        + "text=" + text
        + ", icon=" + icon
        + ", listener=" + listener
        + ", payload=" + null
        + "}"
        + super.toString();
  }

  @Override
  public final void v(Object holder) {
    ((h_2.a_2) holder).a.unbind();
  }
}
