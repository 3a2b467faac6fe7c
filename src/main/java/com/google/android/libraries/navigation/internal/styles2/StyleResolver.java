/*
 * Chooses a traffic style from navigation settings and a boolean flag.
 */
package com.google.android.libraries.navigation.internal.styles2;

import com.google.android.libraries.navigation.internal.settings.NavigationSettings;

public interface StyleResolver {
    TrafficStyle resolveStyle(NavigationSettings navigationSettings, boolean z);
}
