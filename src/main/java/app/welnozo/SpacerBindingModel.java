package app.welnozo;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;
import com.eltavo.route_optimiser.R;

/**
 * Row model for R.layout.row_spacer; the only bound value is heightDp, which the layout turns into
 * the spacer height.
 */
public final class SpacerBindingModel extends h_2 implements v_2, SpacerModelBuilder {
  public Integer heightDp;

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
    // Throws when the layout has no heightDp variable, so a renamed layout variable fails at first
    // bind.
    if (!binding.setVariable(7, heightDp)) {
      throw new IllegalStateException("The attribute heightDp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void D(ViewDataBinding binding, s_2 previousModel) {
    // A previous model of another type forces a full bind through C.
    if (!(previousModel instanceof SpacerBindingModel)) {
      C(binding);
      return;
    }
    SpacerBindingModel that = (SpacerBindingModel) previousModel;
    // heightDp is rebound only when it changed, so an equal Integer value leaves the view
    // untouched.
    if ((heightDp != null ? !heightDp.equals(that.heightDp) : that.heightDp != null)) {
      binding.setVariable(7, heightDp);
    }
  }

  @Override
  public final q_2 A() {
    return new h_2.a_2();
  }

  @Override
  @LayoutRes
  public final int m() {
    return R.layout.row_spacer;
  }

  @Override
  public final void g(n_2 controller) {
    controller.addInternal(this);
    h(controller);
  }

  @Override
  public final SpacerModelBuilder heightDp(Integer heightDp) {
    // s() runs first, so changing the height after the model is added to a controller is reported.
    this.s();
    this.heightDp = heightDp;
    return this;
  }

  @Override
  public final SpacerModelBuilder id(@Nullable CharSequence id) {
    // A null id is handed to p as is.
    p(id);
    return this;
  }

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
    if (!(o instanceof SpacerBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpacerBindingModel that = (SpacerBindingModel) o;
    if ((heightDp != null ? !heightDp.equals(that.heightDp) : that.heightDp != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Four zero terms come before heightDp; a null height hashes the same as the zero terms.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (heightDp != null ? heightDp.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SpacerBindingModel_{"
        + "heightDp=" + heightDp
        + "}"
        + super.toString();
  }

  @Override
  public final void v(Object holder) {
    ((h_2.a_2) holder).a.unbind();
  }
}
