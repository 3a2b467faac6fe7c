/*
 * Pairs a layout template with a supplier of its view model; create picks a fixed supplier when a
 * model is given, otherwise the supplier held in a Ref.
 */
package com.google.android.libraries.navigation.internal.curvular;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

public abstract class BinderItem<T extends ViewModel2> {
  public static <T extends ViewModel2> BinderItem<T> create(LayoutTemplate<T> layout, T viewModel, Ref<? extends T> ref, boolean eager) {
    Supplier supplier;
    if (viewModel != null) {
      supplier = Suppliers.ofInstance(viewModel);
    } else {
      // Reads ref.reference once here, so a supplier assigned to the Ref later does not reach this
      // item; a null ref fails checkNotNull.
      supplier = Checks.<Ref<? extends T>>checkNotNull(ref).reference;
    }

    return new BinderItemImpl(layout, supplier, eager);
  }

  public abstract LayoutTemplate<T> getLayout();

  public abstract Supplier<? extends T> getViewRef();

  /**
   * Calls the supplier every time, so a Ref-backed item can return different models over time.
   */
  public final T getViewModel() {
    return this.getViewRef().get();
  }

  public static final class Ref<T extends ViewModel2> {
    public Supplier<T> reference;
  }

  public abstract boolean isEager();
}
