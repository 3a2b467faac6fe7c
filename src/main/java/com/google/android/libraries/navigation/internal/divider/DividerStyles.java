/*
 * Wraps a color or thickness value into a bound view property keyed by a DividerAttribute marker.
 * Every property built here is paired with one shared DividerBinder. That binder is created at
 * class load with the ValueResolver singleton and is the visitor passed along for applying the
 * value.
 */
package com.google.android.libraries.navigation.internal.divider;

import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.spec.BoundViewProperty;
import com.google.android.libraries.navigation.internal.values.ValueResolver;

public final class DividerStyles {

  /**
   * A single visitor instance serves both factory methods.
   */
  private static final BindingVisitor attributes = new DividerBinder(ValueResolver.INSTANCE);

  public static <T extends ViewModel2> BoundViewProperty<T> colorStyle(ColorSource color) {
    return PropertyBinder2.bind(DividerAttribute.DIVIDER_COLOR, color, attributes);
  }

  public static <T extends ViewModel2> BoundViewProperty<T> thicknessStyle(Dimension thickness) {
    return PropertyBinder2.bind(DividerAttribute.DIVIDER_THICKNESS, thickness, attributes);
  }
}
