// Stand-in for com.google.firebase:firebase-config (not served): what remote config knows of its
// own state.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public interface FirebaseRemoteConfigInfo {
  @NonNull FirebaseRemoteConfigSettings getConfigSettings();
}
