/*
 * Gives each thread its own nine-element float array, the size Matrix.getValues fills.
 */
package com.google.android.libraries.navigation.internal.lc;

final class FloatArrayThreadLocal extends ThreadLocal<float[]>
{
    public FloatArrayThreadLocal() {}

    @Override
    public final float[] initialValue()
    {
        return new float[9];
    }
}
