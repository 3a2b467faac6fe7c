/*
 * The process entry point starts the local server, builds the DaggerAppComponent, creates the user
 * session from two of the graph's providers, and then runs the initialisers in list order. The
 * component field is the shared state that getBuilder and getStorage both read. They work only
 * after onCreate has assigned it, because reading the lateinit field before then throws
 * UninitializedPropertyAccessException.
 */
package com.veltavik

import android.app.Application
import android.app.NotificationManager
import androidx.work.WorkManager
import app.convert.ApplicationInitializer
import app.di4.InjectingWorkerFactory
import app.di4.WorkManagerInitializer
import app.di5.AppComponent
import app.di5.AppComponentEntryPoints
import app.di5.AppComponentBuilder
import app.di5.ComponentProvider
import app.di5.DaggerAppComponent
import app.init.NotificationChannelSetup
import app.preferences.KeyValueStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veltavik.utils.UserSessionManager
import crashlytics.CrashlyticsInitializer
import kotlinx.coroutines.CoroutineScope
import localapi.server.LocalServer
import storage.StorageProvider

/**
 * The application: builds the app component (app/di5/DaggerAppComponent) that injectors and the
 * worker factory read through [getStorage] and [component], hands it out as its component builder
 * ([appComponent]), keeps the user session, and runs the startup initialisers once per process.
 */
class CircuitApp : Application(), StorageProvider, ComponentProvider {

  /** The generated app component; set once its object graph is built in [onCreate]. */
  lateinit var component: DaggerAppComponent

  /** The signed-in user's part of the graph (SessionComponentImpl), made anew at each logout. */
  lateinit var userSessionManager: UserSessionManager

  /** What UserSessionManager reads the component builder from. */
  val appComponent: ComponentProvider get() = this

  /**
   * Each call wraps the one existing component in a new AppComponentBuilder, and the component
   * itself is not rebuilt.
   */
  override fun getBuilder(): AppComponentEntryPoints.ComponentBuilder = AppComponentBuilder(component)

  /**
   * The component is returned untyped, so callers cast it to the interface they need, as
   * ShareButtonBroadcastReceiver does with ShareButtonListener.
   */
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
    // The component is built before the session manager below, which reads its appModule
    // providers.
    component = DaggerAppComponent(AppComponent(this))
    userSessionManager = UserSessionManager(
      this,
      component.appModule.contextFactory.get() as KeyValueStore,
      component.appModule.dispatcherProvider.get() as CoroutineScope,
    )
    // The initialisers run after the component and the session both exist, and each one is given
    // this application.
    initializers().forEach { it.initialize(this) }
  }
}
