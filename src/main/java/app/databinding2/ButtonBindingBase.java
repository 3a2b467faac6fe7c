/*
 * Declares the bindable fields of a two-button layout binding; the subclass stores into them in
 * setVariable and reads them when it rebinds.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public Object extraData;

  @Bindable
  public String label;

  @Bindable
  public Integer iconRes;

  public ButtonBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
