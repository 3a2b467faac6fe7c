/*
 * Declares an empty public class that SnapshotManager extends.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

public class SnapshotBase {
}
