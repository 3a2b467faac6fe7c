/*
 * Returns a bare Binder on every bind, so binding succeeds but the Binder exposes no methods.
 */
package com.veltavik.ui.home.editroute.internalnavigation

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/** The service the navigator binds for turn-by-turn updates while in-app navigation guides. */
class InternalNavigationService : Service() {
  override fun onBind(intent: Intent?): IBinder = Binder()
}
