package com.google.android.libraries.navigation.internal.recyclerview;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SnapHelper;

/** Provides a {@link SnapHelper}. */
public interface SnapHelperProvider {

    /** Returns the snap helper. */
    @Nullable
    SnapHelper getSnapHelper();
}
