package app.di4

import android.app.Application
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import storage.StorageProvider

/**
 * A custom [WorkerFactory] that uses the application's injector to create workers.
 */
class InjectingWorkerFactory : WorkerFactory() {
  override fun createWorker(
    appContext: Context,
    workerClassName: String,
    workerParameters: WorkerParameters
  ): ListenableWorker {
    // The application object must implement StorageProvider and its storage must be a
    // WorkerCreatorMap, otherwise these casts throw ClassCastException.
    val component = ((appContext as Application) as StorageProvider).getStorage() as WorkerCreatorMap

    // Picks the first registered class that is the requested class or a subclass of it;
    // Class.forName throws if the name cannot be loaded.
    val entry = component.workerCreators()
      .entries
      .firstOrNull { (cls) -> Class.forName(workerClassName).isAssignableFrom(cls) }

    // If the class name isn't registered in that map we're in trouble.
    return entry?.value?.let { it.get().create(appContext, workerParameters) }
      ?: throw IllegalArgumentException("unknown worker class name: $workerClassName")
  }
}
