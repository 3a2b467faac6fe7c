// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
  private final String reason;

  public FirebaseAuthWeakPasswordException(@NonNull String code, @NonNull String detailMessage, @Nullable String reason) {
    super(code, detailMessage);
    this.reason = reason;
  }

  @Nullable
  public String getReason() {
    return reason;
  }
}
