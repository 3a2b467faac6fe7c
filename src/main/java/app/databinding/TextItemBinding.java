/*
 * Abstract base that holds one TextView and its bindable string. IconTextBindingImpl supplies
 * setText, which marks the text dirty and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView textView;

  @Bindable
  public String mText;

  public TextItemBinding(Object _bindingComponent, View _root, TextView textView) {
    // Zero observed local fields, so no field-change callbacks reach the subclass.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);
}
