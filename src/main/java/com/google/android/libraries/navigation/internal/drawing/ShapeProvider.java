/*
 * Keyed shape source: key parts go to KeyedValue, and subclasses build the Shape in createShape.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.graphics.drawable.shapes.Shape;

/** Source that provides a shape. */
public abstract class ShapeProvider extends KeyedValue {
  public ShapeProvider(Object[] keyParts) {
    super(keyParts);
  }

  public abstract Shape createShape();
}
