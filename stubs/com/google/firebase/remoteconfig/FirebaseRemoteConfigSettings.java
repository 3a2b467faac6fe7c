// Stand-in for com.google.firebase:firebase-config (not served): the settings of remote config.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public class FirebaseRemoteConfigSettings {
  private final boolean developerModeEnabled;

  private FirebaseRemoteConfigSettings(Builder builder) {
    developerModeEnabled = builder.developerModeEnabled;
  }

  public boolean isDeveloperModeEnabled() {
    return developerModeEnabled;
  }

  public static class Builder {
    private boolean developerModeEnabled;

    @NonNull
    public Builder setDeveloperModeEnabled(boolean enabled) {
      developerModeEnabled = enabled;
      return this;
    }

    @NonNull
    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(this);
    }
  }
}
