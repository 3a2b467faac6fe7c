/*
 * Pairs a clamp flag with a mirror flag; a constant sets mirrors only when it also clamps.
 */
package com.google.android.libraries.geo.mapcore.renderer;

enum WrapMode {

  NONE(false, false),

  CLAMP(true, false),

  FULL(true, true);

  public final boolean clamps;
  public final boolean mirrors;

  private WrapMode(boolean clamp, boolean mirror) {
    this.clamps = clamp;
    this.mirrors = mirror;
  }
}
