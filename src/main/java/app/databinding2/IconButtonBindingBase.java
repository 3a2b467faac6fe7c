/*
 * Declares the bindable fields of a two-button layout with a separate icon for each button; the
 * subclass writes them in setVariable and reads them in executeBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBindingBase extends ViewDataBinding {
  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public Object extraData;

  @Bindable
  public Integer firstIconRes;

  @Bindable
  public String label;

  @Bindable
  public Integer secondIconRes;

  public IconButtonBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
