/*
 * Declares a final class with no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.indoor;

public final class CacheConstants {}
