/*
 * Declares icon, title and subtitle view handles that are shared by layouts showing an image with
 * two texts. It has no bindable variables, so a subclass only supplies the views from its own
 * lookup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

  public static final int NO_ID= 0;

  // views
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Subtitle comes before title in the parameters, so callers must pass them in that order.
   */
  public ImageTextsBinding(Object _bindingComponent, View _root, ImageView icon, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, 0);

    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }
}
