/*
 * Holds one shared af_2 instance, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class ae_2 {
    public static final af_2 a = new af_2();
}
