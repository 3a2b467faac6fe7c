/*
 * Single-method source of the o0_2 renderer type that a_2 keeps in its d field.
 */
package com.google.android.libraries.navigation.internal.rh;

import app.render.o0_2;

public interface k {
    o0_2 a();
}
