/*
 * Boolean queries about screen, power, traffic and enablement, plus ActionModel behaviour;
 * ConfigurationFlags implements them.
 */
package com.google.android.libraries.navigation.internal.navigationuiapi;

import com.google.android.libraries.navigation.internal.action.ActionModel;

public interface NavigationFlags extends ActionModel {
    Boolean isLowPower();
    Boolean isWideScreen();
    Boolean isTrafficEnabled();
    Boolean isSmallScreen();
    Boolean isEnabled();
}
