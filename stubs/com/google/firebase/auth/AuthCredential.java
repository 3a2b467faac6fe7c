// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** What a sign-in presents: the provider and the key that names one account of that provider. */
public abstract class AuthCredential {
  final String provider;
  final String accountKey;

  AuthCredential(String provider, String accountKey) {
    this.provider = provider;
    this.accountKey = accountKey;
  }

  @NonNull
  public String getProvider() {
    return provider;
  }

  @NonNull
  public String getSignInMethod() {
    return provider;
  }
}
