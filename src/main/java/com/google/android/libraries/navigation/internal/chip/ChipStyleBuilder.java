package com.google.android.libraries.navigation.internal.chip;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;

/**
 * Defines the builder for a chip style.
 *
 * @param <T> The context object used to build the Chip.
 */
public interface ChipStyleBuilder<T extends ViewModel2> extends ChipBaseBuilder<T> {
  /** Sets the bound chip backgroundColor. */
  ChipStyleBuilder<T> setBackgroundColor(BoundValue<T, ?> backgroundColor);

  /** Sets the chip icon. */
  ChipStyleBuilder<T> setIcon(DrawableProvider icon);

  /** Sets the bound chip text appearance. */
  ChipStyleBuilder<T> setTextAppearance(BoundValue<T, GeoPoint> textAppearance);

  /** Sets the bound chip onClickListener. */
  ChipStyleBuilder<T> setOnClickListener(BoundValue<T, View.OnClickListener> onClickListener);

  /** Sets whether the chip is enabled. */
  ChipStyleBuilder<T> setEnabled(BoundValue<T, ?> enabled);
}
