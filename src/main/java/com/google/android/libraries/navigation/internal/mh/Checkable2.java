/*
 * Declares an empty interface with no members.
 */
package com.google.android.libraries.navigation.internal.mh;

public interface Checkable2 {}
