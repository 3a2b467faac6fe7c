/*
 * Holds the card's five view references and the bindable values its subclass binds into them. The
 * constructor receives views that are already mapped and stores them in final fields, so they stay
 * fixed for the binding's lifetime. The @Bindable fields change through setVariable.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RouteCardBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextClock clockView;

  @NonNull
  public final ImageView iconView;

  @Bindable
  public View.OnClickListener buttonClickListener;

  @Bindable
  public View.OnClickListener cardClickListener;

  /**
   * In the subclass, clickable sets both the action button's focusable state and its clickable
   * state.
   */
  @Bindable
  public Boolean clickable;

  @Bindable
  public Boolean clockVisible;

  @Bindable
  public Object extraData;

  @Bindable
  public String footerText;

  @Bindable
  public Integer iconRes;

  @Bindable
  public Integer iconTint;

  @Bindable
  public Integer imageResource;

  @Bindable
  public String labelText;

  @Bindable
  public Integer rippleColor;

  /**
   * secondaryVisible toggles titleView's visibility, not detailView's.
   */
  @Bindable
  public Boolean secondaryVisible;

  @Bindable
  public Integer textColor;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView detailView;

  /**
   * The parameter order must match the subclass call, which passes mapped slots 5, 3, 1, 4 and 2
   * in that order.
   */
  public RouteCardBindingBase(Object _bindingComponent, View _root,
      MaterialButton actionButton, TextClock clockView, ImageView iconView, TextView titleView,
      TextView detailView) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.clockView = clockView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.detailView = detailView;
  }
}
