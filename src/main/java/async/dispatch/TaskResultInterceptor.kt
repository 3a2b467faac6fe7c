/*
 * Keeps two untyped slots whose contents the chosen constructor decides and reads them back by
 * cast: then uses them as a messaging client and its request bundle, replaceJob as the current and
 * previous job.
 */
package async.dispatch

import android.os.Bundle

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.Job

import com.google.android.gms.cloudmessaging.Rpc

import tiles.TaskExecutors

import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds two values whose meaning depends on the constructor used.
 * As a task continuation it sends the request again when the result
 * carries the messenger key.
 */
class TaskResultInterceptor(platform: Int) : Continuation<Any?, Any?> {

  private var _token: Any? = null
  private var _via: Any? = null

  init {
    if (platform == 2) {
      _token = AtomicInteger()
      _via = AtomicInteger()
    }
  }

  constructor(messengerClient: Rpc, config: Bundle) : this(1) {
    _token = messengerClient
    _via = config
  }

  constructor(extendedTask: Any?) : this(0) {
    _token = extendedTask
    _via = Thread.currentThread()
  }

  /**
   * When the task succeeded and its result bundle has the messenger key, resends the stored bundle
   * and chains on that send; otherwise it returns the task unchanged.
   */
  override fun then(task: Task<Any?>): Any? =
    if (task.isSuccessful &&
        (task.result as Bundle?)?.containsKey(GOOGLE_MESSENGER_EXTRA) == true) {
      (_token as Rpc)
        .send((_via as Bundle))
        .onSuccessTask(Runnable::run, TaskExecutors.CONTINUATION)
    } else {
      task
    }

  /**
   * Cancels the job in the first slot, moves it to the second and stores the new job in the first.
   */
  @Synchronized fun replaceJob(job: Job) {
    (_token as Job?)?.cancel(null)
    _via = _token as Job?
    _token = job
  }

  companion object {
    private const val GOOGLE_MESSENGER_EXTRA = "google.messenger"
  }
}
