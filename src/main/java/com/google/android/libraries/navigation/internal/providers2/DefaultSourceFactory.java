package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.sources.DefaultSource;

/** Creates a supplier of the default source. */
public class DefaultSourceFactory {
  /** Creates a supplier of a new {@link DefaultSource}. */
  public static Supplier<Object> createDefaultSource() {
    // The supplier wraps one source made now; every get() on it returns that same instance.
    return Suppliers.ofInstance(new DefaultSource());
  }
}
