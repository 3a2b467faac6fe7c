package com.google.android.libraries.navigation.internal.curvular;

/**
 * A class that knows how to visit Android and Curvular specific bindings, dispatching the
 * bindings and their values based on type.
 */
public interface BindingVisitor {
  /**
   * Dispatches binding b for the binding t.
   */
  boolean dispatch(Marker b, ViewBinding<?> t);

  /**
   * Like dispatch, but passes value to binding b as well.
   */
  boolean dispatchWithValue(
      Marker b, Object value, ViewBinding<?> t);
}
