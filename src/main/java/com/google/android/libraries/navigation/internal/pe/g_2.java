/*
 * Declares an empty class with no fields or methods.
 */
package com.google.android.libraries.navigation.internal.pe;

public final class g_2 {
}
