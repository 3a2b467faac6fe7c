package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.rpc.RpcStatusException;

/**
 * Wraps an {@link RpcStatus} so it can be thrown from the offline backend call.
 */
final class OfflineBackendException extends RuntimeException {
  public OfflineBackendException(RpcStatus status) {
    // The status is held in the cause, where the callback's status conversion can find it.
    super(new RpcStatusException(status));
  }
}
