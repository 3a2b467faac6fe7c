package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.response.ParametersResponse;
import com.google.android.libraries.navigation.internal.threading.ResultConsumer;

/**
 * Callback that passes the cached result to a ClientParametersManager once the account session is ready.
 */
public final class ClientParametersCallback implements ResultConsumer {
  private ClientParametersManager manager;
  private ParametersResponse.Result result;

  public ClientParametersCallback(ClientParametersManager manager, ParametersResponse.Result result) {
    this.manager = manager;
    this.result = result;
  }

  /**
   * The input is the whenReady result. Casting it to Void throws ClassCastException for any other
   * non-null type.
   */
  @Override
  public final void accept(Object input) {
    ClientParametersManager m = manager;
    ParametersResponse.Result r = result;
    Void ignored = (Void) input;  // Type check, though unused
    // Passes the result captured when initialize ran, not one read now.
    m.onFetchResult(r);
  }
}
