/*
 * Single accessor that returns an aae at parameterized by Integer.
 */
package com.google.android.libraries.navigation.internal.ni;

import com.google.android.libraries.navigation.internal.aae.at;

public interface i_2
{
    at<Integer> a();
}
