// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {
  public static final String PROVIDER_ID = "google.com";

  private GoogleAuthProvider() {}

  /** The same ID token always names the same local account. */
  @NonNull
  public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
    String key = idToken != null ? idToken : accessToken;
    if (key == null) throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
    return new AuthCredential(PROVIDER_ID, key) {};
  }
}
