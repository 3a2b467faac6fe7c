/*
 * Initializes WorkManager by hand with a configuration whose worker factory is the injected
 * InjectingWorkerFactory, so workers are built through it.
 */
package app.di4

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.convert.ApplicationInitializer

class WorkManagerInitializer(private val workerFactory: InjectingWorkerFactory) : ApplicationInitializer {

  override fun initialize(application: Application) {
    val configuration = Configuration.Builder()
      .setWorkerFactory(workerFactory)
      .build()
    WorkManager.initialize(application, configuration)
  }
}
