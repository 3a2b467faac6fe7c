/*
 * Wraps the geometry type read from a label-info message; the factory returns null unless bit 0 of
 * its b field is set.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.places.x_2;

import java.io.Serializable;

public final class bi_2 implements Serializable {
  public final x_2.b_2 a;

  private bi_2(String description, x_2.b_2 geometryType,
      com.google.android.libraries.navigation.internal.aez.b_2 kind) {
    this.a = geometryType;
  }

  /** Reads the geometry type from {@code labelInfo}; returns null when that field is not set. */
  public static bi_2 a(com.google.android.libraries.navigation.internal.ael.c_2 labelInfo) {
    if ((labelInfo.b & 1) == 0) {
      return null;
    } else {
      // A null c falls back to the default instance x_2.a, so the reads below never see a null
      // label.
      x_2 debugLabel = labelInfo.c != null ? labelInfo.c : x_2.a;
      String description = debugLabel.e;
      // A code in f with no matching geometry type maps to null, which is then replaced by POINT.
      x_2.b_2 geometryType = x_2.b_2.a(debugLabel.f);
      if (geometryType == null) {
        geometryType = x_2.b_2.POINT;
      }
      com.google.android.libraries.navigation.internal.aez.b_2 options = debugLabel.c != null
          ? debugLabel.c : com.google.android.libraries.navigation.internal.aez.b_2.a;
      return new bi_2(description, geometryType, options);
    }
  }
}
