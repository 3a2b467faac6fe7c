package app.dalvato;

import app.gmscommon.BaseClient;

/**
 * Sign-out callback of an {@link ApiClient}.
 */
public final class SignOutCallback implements BaseClient.DisconnectListener {

  /**
   * The ApiClient whose wrapped client SignOutDisconnectRunnable disconnects.
   */
  public final ApiClient client;

  public SignOutCallback(ApiClient client) {
    this.client = client;
  }

}
