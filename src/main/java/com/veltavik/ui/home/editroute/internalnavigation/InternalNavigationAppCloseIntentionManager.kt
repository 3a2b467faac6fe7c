/*
 * Stores the in-app navigation's app-close callback and connects it to a started and bound
 * service. Once the service connects, its close hook calls whatever callback is stored at that
 * moment. A later setupFrom therefore changes the action without rebinding.
 */
package com.veltavik.ui.home.editroute.internalnavigation

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.veltavik.utils.app.AppCloseIntentionService

/**
 * Keeps [AppCloseIntentionService] running while in-app navigation guides, so guidance is ended
 * when the app's task is removed: [setup] prepares, [setupFrom] names what to run on close,
 * [start] starts and binds the service, [stop] ends it.
 */
class InternalNavigationAppCloseIntentionManager(private val application: Application) {

  private var onAppClose: () -> Unit = {}
  /**
   * Records whether bindService succeeded, so start binds only once and stop unbinds only when
   * bound.
   */
  private var bound = false

  private val connection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
      (binder as? AppCloseIntentionService.LocalBinder)?.service?.onAppClose = { onAppClose() }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
      bound = false
    }
  }

  private val intent get() = Intent(application, AppCloseIntentionService::class.java)

  /** Clears a close action left from an earlier session. */
  fun setup() {
    onAppClose = {}
  }

  fun setupFrom(onAppClose: () -> Unit): InternalNavigationAppCloseIntentionManager {
    this.onAppClose = onAppClose
    return this
  }

  fun start() {
    if (bound) return
    // The service is started as well as bound, so it keeps running until stop calls stopService.
    application.startService(intent)
    bound = application.bindService(intent, connection, Context.BIND_AUTO_CREATE)
  }

  fun stop() {
    if (bound) {
      application.unbindService(connection)
      bound = false
    }
    application.stopService(intent)
  }
}
