/*
 * Declares callbacks for an on/off switch change and for NavigationServiceParams, optionally with
 * their Intent.
 */
package com.google.android.libraries.navigation.internal.uv;

import android.content.Intent;

public interface NavigationListener {

  void onSwitchChanged(boolean on);

  void onParams(NavigationServiceParams params);

  void onParamsWithIntent(NavigationServiceParams params, Intent intent);
}
