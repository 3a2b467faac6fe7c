/*
 * Declares an image, progress bar, text switcher and subtitle view together with two bindable
 * strings, leaving their setters abstract. The subclass stores each string, flags it dirty and, on
 * rebind, pushes text into the switcher and subtitle into subtitleView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressSwitcherBinding extends ViewDataBinding {

  public static final int NO_ID= 0;

  // views
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextSwitcher textSwitcher;

  @NonNull
  public final android.widget.TextView subtitleView;

  // variables
  @Bindable
  public String subtitle;

  /**
   * Written by setProgressText; the setter's name differs from the field's, so set it through that
   * method so the change reaches the switcher.
   */
  @Bindable
  public String text;

  /**
   * The switcher comes first in the parameters although it is declared third among the fields.
   */
  public ProgressSwitcherBinding(Object _bindingComponent, View _root, TextSwitcher textSwitcher, ImageView image, ProgressBar progressBar, TextView subtitleView) {
    super(_bindingComponent, _root, 0);

    this.image = image;
    this.progressBar = progressBar;
    this.textSwitcher = textSwitcher;
    this.subtitleView = subtitleView;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setProgressText(@Nullable String text);
}
