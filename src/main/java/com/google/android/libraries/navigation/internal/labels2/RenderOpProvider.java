/*
 * Exposes one RenderOp through a single getter taking no arguments.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.polyline.RenderOp;

public interface RenderOpProvider
{
    RenderOp getRenderOp();
}
