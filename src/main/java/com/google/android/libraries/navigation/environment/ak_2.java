/*
 * Holds one shared al_2 instance, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class ak_2 {
    public static final al_2 a = new al_2();
}
