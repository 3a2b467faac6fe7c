/*
 * Declares a texture that reports an opacity and accepts a color source.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.navigation.internal.rc.LocationSource;

public interface Texture {

    float getOpacity();

    void setColor(LocationSource color);
}
