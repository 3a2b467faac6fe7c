/*
 * Holds one shared aa_2 instance, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class ad_2 {
    public static final aa_2 a = new aa_2();
}
