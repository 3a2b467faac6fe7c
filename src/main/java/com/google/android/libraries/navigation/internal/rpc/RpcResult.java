/*
 * Holds the outcome of an RPC as either a value or an error; ofValue leaves the error null, and
 * ofError leaves the value null.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.afo.cd_2;

public final class RpcResult<S extends cd_2> {
  private final S value;
  private final Throwable error;

  private RpcResult(S value, Throwable error) {
    this.value = value;
    this.error = error;
  }

  public static RpcResult<cd_2> ofValue(cd_2 value) {
    return new RpcResult<cd_2>(value, null);
  }

  public static RpcResult<cd_2> ofError(Throwable error) {
    return new RpcResult<cd_2>(null, error);
  }

  public S getValue() {
    return az.a(value);
  }

  public Throwable getError() {
    return az.a(error);
  }

  public boolean hasValue() {
    return value != null;
  }

  /**
   * A result built by ofValue(null) has neither field set, so isDone is false for it, while
   * ofError(e) gives true.
   */
  public boolean isDone() {
    return value != null || error != null;
  }
}
