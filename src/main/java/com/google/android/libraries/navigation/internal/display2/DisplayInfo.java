package com.google.android.libraries.navigation.internal.display2;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Information about the display.
 */
public interface DisplayInfo {
  /**
   * Gets the rect representing the screen bounds.
   */
  Rect getBounds();

  /**
   * Gets the size of the window.
   */
  Point getSize();

  /**
   * Gets the rectangles representing the display cutouts.
   */
  Rect[] getCutoutRects();

  /**
   * Returns whether the window is fullscreen.
   */
  boolean isFullScreen();
}
