// Stand-in for com.google.firebase:firebase-messaging (not served), a push service: hands out a
// device token made here; no message ever arrives through it.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
  private static FirebaseMessaging instance;
  private String token;

  private FirebaseMessaging() {}

  @NonNull
  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) instance = new FirebaseMessaging();
    return instance;
  }

  /** The token of this install; a new one after deleteToken. */
  @NonNull
  public synchronized Task<String> getToken() {
    // A random UUID kept only in memory; the real token comes from the service and persists.
    if (token == null) token = UUID.randomUUID().toString();
    return Tasks.forResult(token);
  }

  @NonNull
  public synchronized Task<Void> deleteToken() {
    token = null;
    return Tasks.forResult(null);
  }
}
