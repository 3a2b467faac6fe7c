/*
 * Abstract base that holds two TextViews and their bindable strings. TwoTextBindingImpl implements
 * both setters and fills the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView firstView;

  @Bindable
  public String mSecondText;

  @Bindable
  public String mFirstText;

  /**
   * The parameter order is second view, then first view; TwoTextBindingImpl passes bindings slots
   * 2 and 1 in that order.
   */
  public TwoTextBinding(Object _bindingComponent, View _root, TextView secondView,
      TextView firstView) {
    super(_bindingComponent, _root, 0);
    this.secondView = secondView;
    this.firstView = firstView;
  }

  public abstract void setSecondText(@Nullable String secondText);

  public abstract void setFirstText(@Nullable String firstText);
}
