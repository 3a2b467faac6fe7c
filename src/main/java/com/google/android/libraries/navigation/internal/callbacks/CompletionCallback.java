package com.google.android.libraries.navigation.internal.callbacks;

/**
 * A callback for the success or failure of an operation.
 */
public interface CompletionCallback {
  /** Invoked when the operation completes successfully. */
  void onSuccess();

  /** Invoked when the operation fails. */
  void onFailure(Throwable t);
}
