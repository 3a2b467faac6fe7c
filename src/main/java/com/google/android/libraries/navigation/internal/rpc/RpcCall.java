package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.afo.cd_2;

/** An RPC call whose result is a {@code V}. */
public interface RpcCall<K extends cd_2, V extends cd_2> {
  /**
   * Ends the call; its result is then read through getResult.
   */
  public void finish();

  /** Returns the result of this call. */
  public RpcResult<V> getResult();
}
