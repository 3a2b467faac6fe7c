package com.veltavik.core.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield

class ConflatedJob {
  private var job: Job? = null
  private val mutex = Mutex()

  suspend fun assignJobWithLock(job: Job) {
    mutex.withLock {
      // The previous job is cancelled and awaited before the new one takes its place
      this.job?.cancelAndJoin()
      this.job = job
    }
    // Yields after releasing the lock so the newly assigned job, or other waiters, can run before
    // the caller continues.
    yield()
  }

  /**
   * Synchronized rather than mutex-guarded, so replacement is non-suspending and does not wait for
   * the old job to finish.
   */
  @Synchronized
  fun replaceJob(newJob: Job) {
    cancelJob()
    this.job = newJob
  }

  fun cancelJob() {
    job?.cancel()
  }
}
