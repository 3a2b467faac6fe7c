// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

/** A provider that signs in through its own web page. */
public abstract class FederatedAuthProvider {
  FederatedAuthProvider() {}

  abstract String getProviderId();
}
