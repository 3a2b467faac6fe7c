/*
 * Applies results for the VIEW_STUB_STUB_IF property, and only when the binding's view is a
 * BindingFactory. A false result makes BindingFactory.updateFrom transfer the binding to the one
 * its owner's resolver returns. Any other token, view or result type is reported as unhandled.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

/** Handles boolean results bound to {@link BindingFactory} views. */
public final class BoolResultHandler extends PropertyBinder {
  public BoolResultHandler() {}

  @Override
  public final boolean applyResult(Marker token, Object result, ViewBinding<?> binding) {
    View view = binding.view;
    if (!(token instanceof LayoutProperty) || !(view instanceof BindingFactory)) {
      return false;
    }

    switch ((LayoutProperty) token) {
      case VIEW_STUB_STUB_IF:
        return applyBoolean(result, binding);
      default:
        return false;
    }
  }

  private static boolean applyBoolean(Object value, ViewBinding<?> binding) {
    if (value instanceof Boolean) {
      // A true result is still reported as handled, but it leaves the binding unchanged.
      if (!((Boolean) value)) {
        BindingFactory.updateFrom(binding);
      }
      return true;
    }
    return false;
  }
}
