/*
 * Adds a boolean locale query to bn_2.
 */
package com.google.android.libraries.navigation.internal.uq;

import java.util.Locale;

public interface bp_2 extends bn_2 {
    boolean b(Locale locale);
}
