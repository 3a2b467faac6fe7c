/*
 * Turns a size hint into a final size, either by expanded state or by pin type.
 */
package com.google.android.libraries.navigation.internal.qz;

public interface PinSizeResolver {
  int resolveSize(int sizeHint, boolean isExpanded);

  int resolveSizeForType(PinType pinType, int sizeHint);
}
