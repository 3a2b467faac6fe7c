/*
 * Declares an empty interface with no methods to implement.
 */
package com.google.android.libraries.navigation.internal.og;

public interface CounterTag {
}
