/*
 * A layer that also exposes a control setting for the map.
 */
package com.google.android.libraries.navigation.internal.navigationuiapi;

import com.google.android.libraries.navigation.internal.controls.ControlSetting;
import com.google.android.libraries.navigation.internal.layers.BaseLayer;

public interface NavigationViewHost extends BaseLayer {
    ControlSetting getMapModel();
}
