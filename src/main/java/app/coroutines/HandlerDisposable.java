/*
 * Lets a scheduled Runnable be cancelled: dispose removes every pending post of that exact
 * Runnable from the Android Handler held by the given HandlerContext.
 */
package app.coroutines;

import coroutinescore.Disposable;

import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements Disposable {
   public final HandlerContext handler;
   public final Runnable task;

   public HandlerDisposable(HandlerContext handler, Runnable task) {
      this.handler = handler;
      this.task = task;
   }

   @Override
   public final void dispose() {
      // A Runnable that was never posted, or already ran, leaves nothing to remove, so calling
      // dispose then changes nothing.
      this.handler.handler.removeCallbacks(this.task);
   }
}
