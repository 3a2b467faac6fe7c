/*
 * Joins the two interfaces it extends into one type without members.
 */
package com.google.android.libraries.navigation.internal.id;

import com.google.android.libraries.navigation.internal.qz.f_2;

public interface b_2 extends com.google.android.libraries.navigation.internal.qz.c_2, f_2 {}
