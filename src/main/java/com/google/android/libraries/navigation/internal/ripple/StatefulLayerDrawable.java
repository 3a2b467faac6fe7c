/*
 * Recolors its layers with an SRC_IN color filter: the pressed color while the state set holds
 * state_pressed, and the default color otherwise.
 */
package com.google.android.libraries.navigation.internal.ripple;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

final class StatefulLayerDrawable extends LayerDrawable {
  private final boolean tintEnabled;
  private final int defaultColor;
  private final int pressedColor;

  public StatefulLayerDrawable(Drawable[] drawables, boolean tintEnabled, int defaultColor, int pressedColor) {
    super(drawables);
    this.tintEnabled = tintEnabled;
    this.defaultColor = defaultColor;
    this.pressedColor = pressedColor;
  }

  /**
   * Reporting true makes the framework deliver state changes to onStateChange.
   */
  @Override
  public boolean isStateful() {
    return true;
  }

  @Override
  public boolean onStateChange(int[] state) {
    // When tintEnabled is true, the current filter is left unchanged.
    if (!tintEnabled) {
      int desiredColor = defaultColor;
      for (int i = 0; i < state.length; i++) {
        if (state[i] == android.R.attr.state_pressed) {
          desiredColor = pressedColor;
          break;
        }
      }

      setColorFilter(desiredColor, PorterDuff.Mode.SRC_IN);
    }
    return super.onStateChange(state);
  }

  }
