/*
 * Converts up to sixteen packed ARGB colors into a flat float array of red, green, blue, alpha
 * quadruples, and carries the readiness, start time and progress that
 * BuildingLayer.updateAnimation reads and sets.
 */
package app.render;

import com.google.android.libraries.navigation.internal.aai.d;

import java.util.List;

public final class ColorState {
  static {
    d.a("com/google/android/libraries/geo/mapcore/renderer/t");
  }

  public final float[] rgba;
  public final float[] backup;
  public boolean unusedFlagE;
  public boolean hasAlpha;
  public int count;
  public boolean unusedFlagG;
  public boolean ready;
  public float startTime;
  public float progress;
  public int size;

  public ColorState() {
      this.rgba = new float[64];
      this.backup = new float[64];
      this.unusedFlagE = false;
      this.hasAlpha = false;
      this.unusedFlagG = false;
      this.ready = false;
      this.startTime = 0.0f;
      this.progress = 0.0f;
  }

  public final void setColors(final List<ColorEntry> list) {
    this.hasAlpha = false;
    // 8 << 1 is 16, and sixteen entries of four floats fill exactly the 64-slot array.
    this.count = Math.min(list.size(), 8 << 1);
    int index = 0;
    for (int i = 0; i < this.count; ++i) {
      final int color = list.get(i).argb;
      this.rgba[index++] = (float)(color >> 16 & 0xFF) / 255.0f;
      this.rgba[index++] = (float)(color >> 8 & 0xFF) / 255.0f;
      this.rgba[index++] = (float)(color & 0xFF) / 255.0f;
      // Masking after the shift drops sign extension: 0x80FF0000 gives red 1.0, green and blue
      // 0.0, alpha 128/255, about 0.502.
      final int alpha = color >> 24 & 0xFF;
      this.rgba[index++] = alpha / 255.0f;
      // hasAlpha ends true if any stored entry has nonzero alpha.
      this.hasAlpha |= (alpha != 0);
    }
  }
}
