// Stand-in for com.google.firebase:firebase-config (not served), a remote settings service: the
// app's defaults are its values; a fetch succeeds and brings nothing new.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;
  private final Map<String, Object> defaults = new HashMap<>();
  private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

  private FirebaseRemoteConfig() {}

  @NonNull
  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) instance = new FirebaseRemoteConfig();
    return instance;
  }

  public void setConfigSettings(@NonNull FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
  }

  public void setDefaults(@NonNull Map<String, Object> defaults) {
    this.defaults.clear();
    this.defaults.putAll(defaults);
  }

  @NonNull
  public FirebaseRemoteConfigInfo getInfo() {
    return () -> settings;
  }

  @NonNull
  public Task<Void> fetch(long cacheExpirationSeconds) {
    // Succeeds at once without contacting the service, and the expiration argument is ignored.
    return Tasks.forResult(null);
  }

  /** Nothing was fetched, so nothing new is activated. */
  public boolean activateFetched() {
    return false;
  }
}
