/*
 * Declares an empty final class with no members or behaviour.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

public final class Defaults {
}
