package com.google.android.libraries.navigation.internal.style2;

/** Describes layout properties of a view */
public interface ViewMetrics {
  /** Returns the width of the view */
  int getWidth();

  /** Returns the height of the view */
  int getHeight();

  /** Returns the padding around the view */
  int getPadding();

  /** Returns the gravity within the view */
  int getGravity();

  /** Returns the tile key of the view */
  TileKey getBounds();
}
