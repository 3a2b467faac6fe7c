/*
 * Abstract binding that exposes one bindable value, minHeight, which MinHeightBindingImpl applies
 * in dp to its spacer view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MinHeightBinding extends ViewDataBinding {
@Bindable
public Integer minHeight;
 public MinHeightBinding(Object _bindingComponent, View _root) {
  super(_bindingComponent, _root, 0);
}
}
