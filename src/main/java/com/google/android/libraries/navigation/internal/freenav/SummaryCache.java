/*
 * Empty class with no members; SummaryController holds a field of this type.
 */
package com.google.android.libraries.navigation.internal.freenav;

public final class SummaryCache {}
