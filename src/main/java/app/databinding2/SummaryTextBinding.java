package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding with three bindable values, primaryText, highlighted and secondaryText, which
 * SummaryTextBindingImpl writes into its two text views.
 */
public abstract class SummaryTextBinding extends ViewDataBinding {
@Bindable
public String primaryText;
@Bindable
public Boolean highlighted;
@Bindable
public String secondaryText;
 public SummaryTextBinding(Object _bindingComponent, View _root) {
  super(_bindingComponent, _root, 0);
}
}
