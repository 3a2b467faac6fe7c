/*
 * Pairs a screen Bounds with a content Bounds; ViewportBoundsProvider puts its padded or inset
 * area first and the viewport area second.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.region.Bounds;

public final class BoundsPair {
  public final Bounds screenBounds;
  public final Bounds contentBounds;

  public BoundsPair(Bounds screenBounds, Bounds contentBounds) {
    this.screenBounds = screenBounds;
    this.contentBounds = contentBounds;
  }
}
