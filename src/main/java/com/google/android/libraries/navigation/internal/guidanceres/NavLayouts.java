/*
 * Names five layout resource IDs, each equal to its R.layout value. They can be inflated with
 * LayoutInflater or, for notification views, passed to RemoteViews together with the package name.
 */
package com.google.android.libraries.navigation.internal.guidanceres;

import com.google.android.libraries.navigation.R;

/**
 * Constants for layouts used by the navigation.
 */
public final class NavLayouts {

  // Navigation notifications
  public static final int navExpandedNotification = R.layout.nav_expanded_notification;
  public static final int navHeadsUpNotification = R.layout.nav_heads_up_notification;
  public static final int navLockscreenNotification = R.layout.nav_lockscreen_notification;

  public static final int navigationGenericexitInternal = R.layout.navigation_genericexit_internal;
  public static final int navigationStepcueviewInternal = R.layout.navigation_stepcueview_internal;
}
