package com.google.android.libraries.navigation.internal.chip;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.view.ViewSpec;

/** Interface for a builder for a chip. */
public interface ChipBaseBuilder<T extends ViewModel2> {
  /** Returns a ViewSpec for this builder. */
  ViewSpec<T> get();
}
