/*
 * Holds one shared y_2 instance, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class ab_2 {
    public static final y_2 a = new y_2();
}
