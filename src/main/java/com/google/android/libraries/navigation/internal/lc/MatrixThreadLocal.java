/*
 * Gives each thread its own Matrix, created on first get, so drawing can read the canvas matrix
 * without allocating.
 */
package com.google.android.libraries.navigation.internal.lc;

import android.graphics.Matrix;

final class MatrixThreadLocal extends ThreadLocal
{
    public MatrixThreadLocal() {}

    @Override
    public final Object initialValue()
    {
        return new Matrix();
    }
}
