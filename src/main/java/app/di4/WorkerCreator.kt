package app.di4

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * A factory for creating workers of type [T].
 */
interface WorkerCreator<out T : ListenableWorker> {
  /**
   * Creates a worker of type [T].
   *
   * @param context the application's context.
   * @param workerParameters the parameters for the worker.
   */
  fun create(context: Context, workerParameters: WorkerParameters): T
}
