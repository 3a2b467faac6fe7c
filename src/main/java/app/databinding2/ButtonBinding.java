/*
 * Holds the single MaterialButton of a button layout for a subclass to fill; it declares no
 * bindable variables and passes zero observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {

  public static final int NO_ID= 0;

  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton button;

  public ButtonBinding(Object _bindingComponent, View _root, MaterialButton button) {
    super(_bindingComponent, _root, 0);

    this.button = button;
  }
}
