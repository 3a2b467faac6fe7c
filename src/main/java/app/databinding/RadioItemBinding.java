/*
 * Declares the view fields and bindable strings for a row with two labels and a radio button.
 * RadioItemBindingImpl supplies the setters, which mark dirty state and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final TextView secondaryView;

  @Bindable
  public String mSecondaryText;

  @Bindable
  public String mPrimaryText;

  public RadioItemBinding(Object _bindingComponent, View _root, TextView primaryView,
      MaterialRadioButton radioButton, TextView secondaryView) {
    // Passing 0 means the binding observes no local fields, which is why the subclass's
    // onFieldChange returns false.
    super(_bindingComponent, _root, 0);
    this.primaryView = primaryView;
    this.radioButton = radioButton;
    this.secondaryView = secondaryView;
  }

  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setPrimaryText(@Nullable String primaryText);
}
