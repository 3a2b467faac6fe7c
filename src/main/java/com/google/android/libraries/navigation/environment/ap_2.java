/*
 * Holds one shared am_2 instance, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class ap_2 {
    public static final am_2 a = new am_2();
}
