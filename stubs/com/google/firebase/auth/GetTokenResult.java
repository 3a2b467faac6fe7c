// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GetTokenResult {
  private final String token;

  GetTokenResult(String token) {
    this.token = token;
  }

  /** An opaque token of the local session; no server accepts it. */
  @Nullable
  public String getToken() {
    return token;
  }
}
