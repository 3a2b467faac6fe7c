/*
 * Empty marker interface with no methods.
 */
package com.google.android.libraries.navigation.internal.styletables;

public interface b_2 {}
