/*
 * Declares the view handles and bindable variables of an action row, and leaves every setter
 * abstract so that a concrete subclass stores each value, marks it dirty and schedules a rebind.
 * The constructor only records the six views it is handed. The public variable fields are meant to
 * be written through the setters, because assigning a field directly neither flags a change nor
 * reaches the views. Zero is passed as the observed field count, so no observable objects are
 * watched and changes arrive only through setter calls.
 */
package app.databinding2;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.text.TextResource;

import com.google.android.material.button.MaterialButton;

public abstract class ActionItemBinding extends ViewDataBinding {

  public static final int NO_ID= 0;

  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView trailingView;

  // variables
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Decides which of actionButton and trailingView is visible; the subclass treats null the same
   * as false.
   */
  @Bindable
  public Boolean expanded;

  /**
   * Controls whether titleView is visible at all, not how it looks; null leaves it hidden.
   */
  @Bindable
  public Boolean highlighted;

  /**
   * One text source that the subclass binds to both actionButton and trailingView.
   */
  @Bindable
  public TextResource iconModel;

  @Bindable
  public Uri imageUri;

  @Bindable
  public String subtitle;

  @Bindable
  public String title;

  /**
   * The views arrive in a different order from the field declarations (trailingView comes before
   * titleView), so callers must follow the parameter list, not the field list.
   */
  public ActionItemBinding(Object _bindingComponent, View _root, ConstraintLayout root, MaterialButton actionButton, ImageView icon, AppCompatTextView subtitleView, AppCompatTextView trailingView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, 0);

    this.root = root;
    this.actionButton = actionButton;
    this.icon = icon;
    this.subtitleView = subtitleView;
    this.trailingView = trailingView;
    this.titleView = titleView;
  }

  public abstract void setImageUri(@Nullable Uri imageUri);

  public abstract void setTitle(@Nullable String title);

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setIconModel(@Nullable TextResource iconModel);

  public abstract void setSubtitle(@Nullable String subtitle);
}
