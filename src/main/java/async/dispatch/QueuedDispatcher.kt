package async.dispatch

import kotlinx.coroutines.CoroutineDispatcher

import java.util.LinkedList

import kotlin.coroutines.CoroutineContext

/**
 * [QueuedDispatcher] maintains a queue of [ContextRunnable] when [pause]d,
 * and re-dispatches queued elements when [resume]d
 * in an underlying [dispatcher].
 */
class QueuedDispatcher(private val dispatcher: CoroutineDispatcher) : PausableDispatcher() {

  private val queue = LinkedList<ContextRunnable>()

  private var paused = false

  /**
   * Synchronized so a block cannot be queued while resume is draining and then be left behind.
   */
  @Synchronized
  override fun dispatch(context: CoroutineContext, block: Runnable) {
    if (paused) {
      queue.add(ContextRunnable(context, block))
    } else {
      dispatcher.dispatch(context, block)
    }
  }

  @Synchronized override fun pause() {
    paused = true
  }

  /**
   * Clears the flag before draining so blocks arriving afterwards go straight to the underlying
   * dispatcher; queued ones run in the order they were added.
   */
  @Synchronized override fun resume() {
    paused = false

    val i = queue.iterator()
    while (i.hasNext()) {
      val (context, block) = i.next()
      // Each entry is removed before dispatch, so a throwing dispatch leaves the rest queued and
      // never repeats it.
      i.remove()
      dispatcher.dispatch(context, block)
    }
  }

  /**
   * [ContextRunnable] is a helper for dispatcher-local queued
   * dispatch operations.
   */
  data class ContextRunnable(val context: CoroutineContext, val block: Runnable)
}
