package com.google.android.libraries.navigation.internal.mapcontrol;

/** A {@link Runnable} that flushes the flush target of an {@link OverlayCache}. */
final class CacheFlushRunnable implements Runnable {

  private final OverlayCache cache;

  public CacheFlushRunnable(OverlayCache cache) {
    this.cache = cache;
  }

  @Override
  public final void run() {
    // The flush target is looked up on every run, so the target current at that moment is flushed.
    OverlayCache.getFlushTarget(cache).flush();
  }
}
