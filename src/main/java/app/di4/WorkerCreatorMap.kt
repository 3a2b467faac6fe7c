package app.di4

import androidx.work.ListenableWorker
import javax.inject.Provider

/**
 * A component that can provide a map of [ListenableWorker] classes to their [WorkerCreator].
 */
interface WorkerCreatorMap {
  /**
   * Retrieves a map of worker classes to their providers.
   */
  fun workerCreators(): Map<Class<out ListenableWorker>, Provider<WorkerCreator<*>>>
}
