/*
 * The two gesture kinds, TAP and LONG_PRESS, that ab_2 accepts with a position.
 */
package com.google.android.libraries.navigation.internal.styletables;

public enum ag_2 {
   TAP,
   LONG_PRESS;
}
