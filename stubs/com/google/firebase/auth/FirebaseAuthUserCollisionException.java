// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** The email or credential belongs to another account. */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
  public FirebaseAuthUserCollisionException(@NonNull String code, @NonNull String detailMessage) {
    super(code, detailMessage);
  }
}
