/*
 * Holds one shared ah_2 instance, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class ag_2 {
    public static final ah_2 a = new ah_2();
}
