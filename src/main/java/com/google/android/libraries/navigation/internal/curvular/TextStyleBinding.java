/*
 * Holds one attribute resource id in a public mutable field.
 */
package com.google.android.libraries.navigation.internal.curvular;

import androidx.annotation.AttrRes;

final class TextStyleBinding {
  @AttrRes
  public int attrRes;
}
