package com.google.android.libraries.navigation.internal.is;

/** Flushes the road graph loader of the owning cache manager. */
final class RefreshTask implements Runnable {

  private final RefreshScheduler owner;

  public RefreshTask(RefreshScheduler owner) {
    this.owner = owner;
  }
  @Override
  public void run() {
    owner.owner.flush();
  }
}
