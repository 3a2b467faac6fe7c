/*
 * Markers for the four divider properties; DividerBinder picks its branch by their declaration
 * order.
 */
package com.google.android.libraries.navigation.internal.divider;

import com.google.android.libraries.navigation.internal.curvular.Marker;

public enum DividerAttribute implements Marker {
  DIVIDER_THICKNESS,
  DIVIDER_COLOR,
  DIVIDER_INSET_START,
  DIVIDER_INSET_END,
}
