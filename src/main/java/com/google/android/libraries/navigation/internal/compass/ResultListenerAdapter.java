package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.internal.listeners.ResultCallback;

/**
 * An adapter for {@link com.google.android.libraries.navigation.ListenableResultFuture.OnResultListener}.
 * <p>
 * This class adapts a {@link com.google.android.libraries.navigation.ListenableResultFuture.OnResultListener}
 * to the {@link ResultCallback} interface,
 * allowing it to be used with the latter.
 *
 * @param <T> the type of the result
 */
final class ResultListenerAdapter<T> implements ResultCallback<T> {

  /**
   * One adapter wraps exactly one listener, and each registration creates a new adapter.
   */
  private final ListenableResultFuture.OnResultListener<T> listener;

  public ResultListenerAdapter(ListenableResultFuture.OnResultListener<T> listener) {
    this.listener = listener;
  }

  @Override
  public final void onResult(T result) {
    // The result is passed on unchanged, on whatever thread the callback source uses.
    listener.onResult(result);
  }
}
