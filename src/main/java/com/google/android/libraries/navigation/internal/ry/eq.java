/*
 * Abstract builder for ea_2.b_2: each setter returns a builder for chaining, and a() produces the
 * result.
 */
package com.google.android.libraries.navigation.internal.ry;

abstract class eq {
    public eq() {
    }

    public abstract ea_2.b_2 a();

    public abstract eq a(boolean value);

    public abstract eq a(int value);

    public abstract eq a(com.google.android.libraries.navigation.internal.tf.c_2 source);
}
