/*
 * Disconnects the Api.Client held by a sign-out callback's ApiClient, giving a reason built from
 * that client's class name.
 */
package app.dalvato;

import com.google.android.gms.common.api.Api;

public final class SignOutDisconnectRunnable implements Runnable {

  public final SignOutCallback holder;

  public SignOutDisconnectRunnable(SignOutCallback holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    Api.Client client = holder.client.client;
    client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
  }

}
