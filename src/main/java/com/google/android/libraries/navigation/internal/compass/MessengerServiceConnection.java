/*
 * Bridges Android service binding callbacks into NavInfoServiceClient, setting the client's
 * messenger and connected flag on connect and resetting the client on disconnect.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

final class MessengerServiceConnection implements ServiceConnection {

  private final NavInfoServiceClient owner;

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    owner.messenger = new Messenger(iBinder);
    owner.connected = true;
  }

  public MessengerServiceConnection(NavInfoServiceClient owner) {
    this.owner = owner;
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    // Clears the messenger and connected state and removes the client's listeners, but leaves the
    // client's bound flag set.
    owner.reset();
  }
}
