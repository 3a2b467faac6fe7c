/*
 * Contract for a size resolved against a context as a float, a pixel offset or a pixel size.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

public interface Dimension extends ValueMarker {
    float resolve(Context context);

    int resolvePixelOffset(Context context);

    int resolvePixelSize(Context context);
}
