/*
 * Holds a drawer row's badge, icon and name views for a subclass to fill. No bindable variables
 * are declared and zero observed fields are passed, so the row's content is not driven by the
 * binding framework.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.drawer.DrawerItemBadgeView;

public abstract class DrawerItemBinding extends ViewDataBinding {

  public static final int NO_ID= 0;

  // views
  @NonNull
  public final com.veltavik.components.drawer.DrawerItemBadgeView badge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameView;

  /**
   * The parameter order is badge, icon, name, and the subclass casts slot 3, slot 1 and slot 2 to
   * match it.
   */
  public DrawerItemBinding(Object _bindingComponent, View _root, DrawerItemBadgeView badge, AppCompatImageView iconView, AppCompatTextView nameView) {
    super(_bindingComponent, _root, 0);

    this.badge = badge;
    this.iconView = iconView;
    this.nameView = nameView;
  }
}
