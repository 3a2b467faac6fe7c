package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.rpc.StatusCheck;

/**
 * A status check which delegates to a {@link ListenableFuture}: each call cancels the future
 * without interrupting it and returns whether the cancellation took effect.
 */
final class CancellableFuture implements StatusCheck {
  private final ListenableFuture<?> future;

  public CancellableFuture(ListenableFuture<?> future) {
    this.future = future;
  }

  @Override
  public boolean isReady() {
    // Each call tries to cancel; it returns true only if this call cancelled the future, and false
    // once it is done or already cancelled.
    return future.cancel(false);
  }
}
