/*
 * Abstract binding that holds the header layout's views (container, divider, done button, title)
 * as final fields; HeaderBindingImpl finds them in the inflated layout and passes them to the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class HeaderBinding extends ViewDataBinding {
@NonNull
public final View divider;
@NonNull
public final TextView titleView;
@NonNull
public final MaterialButton doneButton;
@NonNull
public final LinearLayout container;
 /**
  * Each view is assigned exactly once; the 0 passed to the superclass means the binding observes
  * no local fields.
  */
 public HeaderBinding(Object _bindingComponent, View _root, LinearLayout container,
     View divider, MaterialButton doneButton, TextView titleView) {
  super(_bindingComponent, _root, 0);
  this.container = container;
  this.divider = divider;
  this.doneButton = doneButton;
  this.titleView = titleView;
}
public static final int UNSET;
static {
    UNSET = 0;
}
}
