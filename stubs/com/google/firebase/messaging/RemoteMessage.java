// Stand-in for com.google.firebase:firebase-messaging (not served): a received push message.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Map<String, String> data;

  /**
   * The real constructor takes a Bundle, not a Map.
   */
  public RemoteMessage(@NonNull Map<String, String> data) {
    this.data = Collections.unmodifiableMap(new HashMap<>(data));
  }

  @NonNull
  public Map<String, String> getData() {
    return data;
  }
}
