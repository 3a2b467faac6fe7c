// Stand-in for androidx.databinding:databinding-runtime (not served): inflates a layout and makes
// its binding through the app's DataBinderMapper, and finds the binding of a view.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Inflates a layout and makes its binding through a lazily created DataBinderMapperImpl; the
 * four-argument inflate passes a null component, unlike the library, which passes the default
 * component set through setDefaultComponent.
 */
public class DataBindingUtil {
  private static DataBinderMapper sMapper;

  private DataBindingUtil() {}

  private static synchronized DataBinderMapper mapper() {
    if (sMapper == null) sMapper = new DataBinderMapperImpl();
    return sMapper;
  }

  @Nullable
  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
      @LayoutRes int layoutId, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, null);
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
      @LayoutRes int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    boolean attached = parent != null && attachToParent;
    int before = attached ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (!attached) return bind(bindingComponent, view, layoutId);
    int added = parent.getChildCount() - before;
    if (added == 1) return bind(bindingComponent, parent.getChildAt(before), layoutId);
    View[] roots = new View[added];
    for (int i = 0; i < added; i++) roots[i] = parent.getChildAt(before + i);
    return (T) mapper().getDataBinder(bindingComponent, roots, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
      View root, int layoutId) {
    return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
  }

  /** The binding whose root is this view, or null. */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
    return (T) ViewDataBinding.getBinding(view);
  }
}
