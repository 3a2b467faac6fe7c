// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
  private final String errorCode;

  public FirebaseAuthException(@NonNull String code, @NonNull String detailMessage) {
    super(detailMessage);
    this.errorCode = code;
  }

  @NonNull
  public String getErrorCode() {
    return errorCode;
  }
}
