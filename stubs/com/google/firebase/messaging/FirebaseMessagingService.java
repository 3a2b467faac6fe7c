// Stand-in for com.google.firebase:firebase-messaging (not served): the service that push
// messages and new tokens are handed to. Nothing delivers messages here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseMessagingService extends Service {
  public FirebaseMessagingService() {}

  public void onMessageReceived(@NonNull RemoteMessage message) {}

  /**
   * Never called here, since FirebaseMessaging's getToken notifies no service.
   */
  public void onNewToken(@NonNull String token) {}

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
