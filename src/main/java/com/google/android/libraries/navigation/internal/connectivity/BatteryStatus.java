/*
 * Power-source state that PowerConnectionReceiver sets when power connects or disconnects.
 */
package com.google.android.libraries.navigation.internal.connectivity;

public enum BatteryStatus {
    UNKNOWN,
    DISCHARGING,
    CHARGING
}
