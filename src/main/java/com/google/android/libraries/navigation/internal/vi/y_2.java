/*
 * Holds one z_2 instance, created when the class is initialised and shared by all users.
 */
package com.google.android.libraries.navigation.internal.vi;

public final class y_2 {
    public static final z_2 a = new z_2();
}
