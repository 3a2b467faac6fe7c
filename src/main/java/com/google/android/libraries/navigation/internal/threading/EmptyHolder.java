/*
 * Declares a final class with no members and no behaviour of its own.
 */
package com.google.android.libraries.navigation.internal.threading;

public final class EmptyHolder {}
