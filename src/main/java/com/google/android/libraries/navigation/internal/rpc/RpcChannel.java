package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.afo.cd_2;
import com.google.android.libraries.navigation.internal.kf.Transport;

import java.util.concurrent.Executor;

/** A channel that sends RPC requests. */
public interface RpcChannel {
  /** Starts an RPC for {@code request} and returns a handle on it. */
  public <Q extends cd_2, S extends cd_2> StatusCheck call(
      final Q request,
      Transport t,
      final ResponseCallback<Q, S> callbacks,
      Executor callbackExecutor);
}
