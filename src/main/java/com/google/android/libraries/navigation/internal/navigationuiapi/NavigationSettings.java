/*
 * Settings view model with three default states, start and end display sources, audio, voice,
 * reroute and traffic toggles, and a zoom level. Boxed return types let an implementation answer
 * null.
 */
package com.google.android.libraries.navigation.internal.navigationuiapi;

import com.google.android.libraries.navigation.internal.display.DisplaySource;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public interface NavigationSettings extends ViewModel2 {

    Defaults getPrimaryState();
    Defaults getSecondaryState();
    Defaults getTertiaryState();
    DisplaySource getStartSource();
    DisplaySource getEndSource();
    Boolean isAudioEnabled();
    Boolean isVoiceEnabled();
    Boolean isRerouteEnabled();
    Boolean isTrafficVisible();
    Integer getZoomLevel();
}
