/*
 * Event sink whose synchronized onEvent accepts any event and does nothing.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.navreport.NavEventBase;

public final class Listener {
  public final synchronized void onEvent(NavEventBase event) {
  }
}
