/*
 * Contract with an at-wrapped Integer getter and two void actions.
 */
package com.google.android.libraries.navigation.internal.ek;

import com.google.android.libraries.navigation.internal.aae.at;

public interface f_2 {
    at<Integer> a();

    void b();

    void c();
}
