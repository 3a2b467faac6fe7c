package com.google.android.libraries.navigation.internal.future;

import com.google.android.libraries.navigation.internal.abh.AbstractFuture;

/**
 * Holds onto the source futures to provide more helpful toString().
 */
final class SourceFuture<T> extends AbstractFuture<T>{
  /**
   * The source object is kept only for toString() and is dropped once the future is done.
   */
  private Object value;

  public SourceFuture(Object value) {
    this.value = value;
  }

  // Public to allow FutureAdapters to call super.set/setException(...) which are protected.
  @Override
  public boolean set(T value) {
    return super.set(value);
  }

  // Public to allow FutureAdapters to call super.set/setException(...) which are protected.
  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }

  /**
   * Clearing the reference after completion lets the source be collected while the future itself
   * may still be held.
   */
  @Override
  public final void afterDone() {
    value = null;
  }

  @Override
  public final String pendingToString() {
    Object value = this.value;
    // After completion no source detail is shown.
    if (value == null) {
      return "";
    }
    return value.toString();
  }
}
