/*
 * Maps a RenderOp to a StyledFeature through one method, leaving the conversion rules to
 * implementations.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.polyline.RenderOp;
import com.google.android.libraries.navigation.internal.styledline.StyledFeature;

public interface RenderOpConverter
{
    StyledFeature convertRenderOp(final RenderOp renderOp);
}
