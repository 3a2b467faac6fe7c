// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class PhoneAuthCredential extends AuthCredential {
  final String verificationId;
  final String smsCode;

  PhoneAuthCredential(String verificationId, String smsCode) {
    super(PhoneAuthProvider.PROVIDER_ID, verificationId);
    this.verificationId = verificationId;
    this.smsCode = smsCode;
  }

  @Nullable
  public String getSmsCode() {
    return smsCode;
  }
}
