/*
 * Declares a final class with no fields or methods.
 */
package com.google.android.libraries.navigation.internal.threading;

public final class ExecutorUtil {}
