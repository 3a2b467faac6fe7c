/*
 * Declares an empty marker interface with no methods.
 */
package com.google.android.libraries.navigation.internal.flags3;

public interface Tag {
}
