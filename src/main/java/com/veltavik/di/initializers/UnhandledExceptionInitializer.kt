/*
 * Installs itself as the JVM default uncaught-exception handler and keeps the handler it replaced.
 * On a crash it dispatches a crash event, logs a dump of the view hierarchies and waits for the
 * internal log to be saved, then passes the exception to the earlier handler. Crashes are only
 * seen after initialize has run.
 */
package com.veltavik.di.initializers

import android.app.Application
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.logs.InternalLogger
import com.veltavik.utils.UserSessionManager
import kotlinx.coroutines.runBlocking
import app.error.logging.LogBroadcaster
import radiography.Radiography
import app.convert.ApplicationInitializer

class UnhandledExceptionInitializer(
  private val userSessionManager: UserSessionManager,
  private val logger: LogBroadcaster,
  private val internalLogger: InternalLogger,
) : ApplicationInitializer, Thread.UncaughtExceptionHandler {

  /**
   * Stays null until initialize runs, and also when no default handler existed before.
   */
  private var previousHandler: Thread.UncaughtExceptionHandler? = null

  override fun initialize(application: Application) {
    previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler(this)
  }

  override fun uncaughtException(t: Thread, e: Throwable) {
    val appComponent = userSessionManager.sessionComponent
    appComponent.eventTracking().dispatch(DriverEvents.Crashed)

    // Dump of all view hierarchies at the time of the crash
    val hierarchyDump = Radiography.scan()

    logger.logMessage(hierarchyDump)
    // runBlocking makes the crash thread wait until the log is on disk.
    runBlocking { internalLogger.saveToDisk() }

    // Copied to a local so the mutable field can be smart-cast to non-null.
    val handler = previousHandler
    if (handler != null) {
      handler.uncaughtException(t, e)
    } else {
      // Re-throw the exception if there's no previous handler
      throw e
    }
  }
}
