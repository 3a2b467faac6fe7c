/*
 * Declares an empty final class with no members or behavior.
 */
package com.google.android.libraries.navigation.internal.flags3;

public final class ReservedMarker {
}
