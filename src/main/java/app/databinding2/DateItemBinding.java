/*
 * Holds the date text, icon and name text views of a date row for a subclass to fill; it declares
 * no bindable variables and watches no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DateItemBinding extends ViewDataBinding {

  public static final int NO_ID= 0;

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dateView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameView;

  /**
   * The parameter order is date, icon, name, which the subclass follows when it casts its slots.
   */
  public DateItemBinding(Object _bindingComponent, View _root, AppCompatTextView dateView, ImageView icon, AppCompatTextView nameView) {
    super(_bindingComponent, _root, 0);

    this.dateView = dateView;
    this.icon = icon;
    this.nameView = nameView;
  }
}
