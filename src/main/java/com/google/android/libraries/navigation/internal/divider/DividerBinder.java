/*
 * Applies divider property markers to views during binding. Each call gets a marker, a value and a
 * binding. The method first checks that the marker is a DividerAttribute and that the bound view
 * is a DividerView. It then picks a branch by the marker's ordinal and by the type of the value.
 * The constructor stores a resolver, while the branches call ValueResolver's static methods. Calls
 * that carry no value are not handled.
 */
package com.google.android.libraries.navigation.internal.divider;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.curvular.Marker;
import com.google.android.libraries.navigation.internal.curvular.ViewBinding;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.values.ValueResolver;
import com.google.android.libraries.navigation.internal.widget.DividerView;

public final class DividerBinder implements BindingVisitor {
  private ValueResolver helper;

  public DividerBinder(ValueResolver resolver) {
    this.helper = resolver;
  }

  /**
   * Returns false whenever the marker is not a DividerAttribute, the view is not a DividerView, or
   * the value is null or of a type its property does not accept.
   */
  @Override
  public final boolean dispatchWithValue(Marker marker, Object value, ViewBinding<?> binding) {
    View view = binding.view;
    if (!(marker instanceof DividerAttribute)) {
      return false;
    } else {
      // Cases follow the DividerAttribute declaration order: 0 thickness, 1 color, 2 start inset,
      // 3 end inset. Reordering the enum constants changes which case runs for each marker.
      switch (((DividerAttribute) marker).ordinal()) {
        case 0:
          if (!(view instanceof DividerView)) {
            return false;
          }

          if (value instanceof Dimension) {
            ValueResolver.resolveDimension(view, (Dimension) value);
            throw new NoSuchMethodError();
          }

          if (value instanceof Integer) {
            ValueResolver.toResolved((Integer) value);
            throw new NoSuchMethodError();
          } else {
            // A null value reaches this check and is converted as a nullable dimension. The method
            // still reports false for it.
            if (value == null || value instanceof Integer) {
              ValueResolver.toNullableDimension((Integer) value);
            }

            return false;
          }
        // Color accepts a ColorSource or any Number. The three dimension cases accept only a
        // Dimension or an Integer.
        case 1:
          if (!(view instanceof DividerView)) {
            return false;
          }

          if (value instanceof ColorSource) {
            ValueResolver.resolveColor(view, (ColorSource) value);
            throw new NoSuchMethodError();
          }

          if (value instanceof Number) {
            ValueResolver.toResolved((Number) value);
            throw new NoSuchMethodError();
          } else {
            if (value == null || value instanceof Number) {
              ValueResolver.toNullableColor((Number) value);
            }

            return false;
          }
        case 2:
          if (view instanceof DividerView) {
            if (value instanceof Dimension) {
              ValueResolver.resolveDimension(view, (Dimension) value);
              throw new NoSuchMethodError();
            }

            if (value instanceof Integer) {
              ValueResolver.toResolved((Integer) value);
              throw new NoSuchMethodError();
            } else {
              if (value == null || value instanceof Integer) {
                ValueResolver.toNullableDimension((Integer) value);
              }
            }
          }

          return false;
        case 3:
          if (view instanceof DividerView) {
            if (value instanceof Dimension) {
              ValueResolver.resolveDimension(view, (Dimension) value);
              throw new NoSuchMethodError();
            }

            if (value instanceof Integer) {
              ValueResolver.toResolved((Integer) value);
              throw new NoSuchMethodError();
            } else {
              if (value == null || value instanceof Integer) {
                ValueResolver.toNullableDimension((Integer) value);
              }

              return false;
            }
          } else {
            return false;
          }
        default:
          return false;
      }
    }
  }

  /**
   * Markers without a value are never handled here, so this always returns false.
   */
  @Override
  public final boolean dispatch(Marker marker, ViewBinding<?> binding) {
    return false;
  }
}
