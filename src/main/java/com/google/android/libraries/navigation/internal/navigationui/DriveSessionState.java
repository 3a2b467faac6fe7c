/*
 * Holds no state or behaviour; DriveModeController only tests its reference for null.
 */
package com.google.android.libraries.navigation.internal.navigationui;

public class DriveSessionState {
}
