package com.google.android.libraries.navigation.internal.ry;

// Key bindings that pan the map or zoom it incrementally.
enum cc_2 {
  /**
   * dx and dy are unit steps in screen directions; y grows downward, so up is -1.
   */
  PAN_UP(0, -1, 0.0f),
  PAN_DOWN(0, 1, 0.0f),
  PAN_LEFT(-1, 0, 0.0f),
  PAN_RIGHT(1, 0, 0.0f),
  /**
   * Zoom actions change zoom by half a level and do not pan.
   */
  ZOOM_IN(0, 0, 0.5f),
  ZOOM_OUT(0, 0, -0.5f);

  public final int g;
  public final int h;
  public final float i;

  private cc_2(int dx, int dy, float zoomDelta) {
    this.g = dx;
    this.h = dy;
    this.i = zoomDelta;
  }
}
