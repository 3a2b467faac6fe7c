/*
 * Content observer that forwards every change notification to LocationListener2.onSettingsChanged
 * with its stored owner and context, ignoring the URI and the self-change flag.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/** Observer that notifies its owner whenever the observed content changes. */
final class SettingsObserver extends ContentObserver {
  private final LocationListener2 owner;

  private final Context context;

  public SettingsObserver(LocationListener2 owner, Handler handler, Context context) {
    super(handler);
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final void onChange(boolean selfChange) {
    // The platform may call either overload, so this one routes to the two-argument form and both
    // reach the same handler.
    onChange(selfChange, null);
  }

  @Override
  public final void onChange(boolean selfChange, Uri uri) {
    LocationListener2.onSettingsChanged(owner, context);
  }
}
