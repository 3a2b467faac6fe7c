/*
 * Each create call returns a new ShapeProvider with empty key parts, and its createShape builds a
 * fresh OvalShape every time.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

/** Factory for a simple oval shape. */
public final class OvalShapeFactory {
  public static ShapeProvider create() {
    return new ShapeProvider(new Object[0]) {
      @Override
      public final Shape createShape() {
        return new OvalShape();
      }
    };
  }
}
