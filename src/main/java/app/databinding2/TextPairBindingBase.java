/*
 * Declares the two bindable strings that the subclass stores in setVariable and writes to its
 * title and subtitle views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBindingBase extends ViewDataBinding {
  @Bindable
  public String subtitle;

  @Bindable
  public String title;

  public TextPairBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
