package com.veltavik

import android.app.Application
import android.app.NotificationManager
import androidx.work.WorkManager
import app.convert.ApplicationInitializer
import app.di4.InjectingWorkerFactory
import app.di4.WorkManagerInitializer
import app.init.NotificationChannelSetup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crashlytics.CrashlyticsInitializer
import localapi.server.LocalServer
import storage.StorageProvider

/**
 * The application: holds the app component that injectors and the worker factory read through
 * [getStorage], and runs the startup initialisers once per process.
 */
class CircuitApp : Application(), StorageProvider {

  /**
   * The generated app component (app/di5/DaggerAppComponent); set once its object graph is built.
   */
  lateinit var component: Any

  override fun getStorage(): Any = component

  /**
   * In order: WorkManager first, since nothing may call WorkManager.getInstance before it, then
   * notification channels and crash reporting. WorkManager takes one initialisation a process: a
   * device creates the application once, a host that creates several in one process (Robolectric,
   * one a test) finds it set up by the first.
   */
  fun initializers(): List<ApplicationInitializer> = listOfNotNull(
    WorkManagerInitializer(InjectingWorkerFactory()).takeUnless { WorkManager.isInitialized() },
    NotificationChannelSetup(getSystemService(NOTIFICATION_SERVICE) as NotificationManager),
    CrashlyticsInitializer(FirebaseCrashlytics.getInstance(), packageManager, this),
  )

  override fun onCreate() {
    super.onCreate()
    // The backends' replacement on this machine; it sets the base URLs the API clients read.
    LocalServer.start()
    initializers().forEach { it.initialize(this) }
  }
}
