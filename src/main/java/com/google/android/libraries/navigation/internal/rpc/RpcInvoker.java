package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

import java.util.concurrent.Executor;

/**
 * Interface to make and receive RPC calls. The interface requires input type I, a success response
 * type O and an error type of RpcStatus.
 */
public interface RpcInvoker<I, O> {
  /**
   * The overload that takes an Executor is the one to use; this one takes an ExecutorHook.
   */
  @Deprecated
  StatusCheck invoke(
      I request,
      ResponseCallback<I, O> responseHandler,
      ExecutorHook callbackExecutor);

  /**
   * responseHandler runs on callbackExecutor, not on the calling thread.
   */
  StatusCheck invoke(
      I request,
      ResponseCallback<I, O> responseHandler,
      Executor callbackExecutor);
}
