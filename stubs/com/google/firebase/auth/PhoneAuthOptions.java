// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public final class PhoneAuthOptions {
  final FirebaseAuth auth;
  final String phoneNumber;
  final long timeoutMillis;
  final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

  private PhoneAuthOptions(Builder builder) {
    auth = builder.auth;
    phoneNumber = builder.phoneNumber;
    timeoutMillis = builder.timeoutMillis;
    callbacks = builder.callbacks;
  }

  @NonNull
  public static Builder newBuilder(@NonNull FirebaseAuth auth) {
    return new Builder(auth);
  }

  public static final class Builder {
    private final FirebaseAuth auth;
    private String phoneNumber;
    private long timeoutMillis;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    Builder(FirebaseAuth auth) {
      this.auth = auth;
    }

    @NonNull
    public Builder setPhoneNumber(@NonNull String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    @NonNull
    public Builder setTimeout(@NonNull Long timeout, @NonNull TimeUnit unit) {
      this.timeoutMillis = unit.toMillis(timeout);
      return this;
    }

    @NonNull
    public Builder setActivity(@NonNull Activity activity) {
      // This stub ignores the activity, whereas the library uses it for the reCAPTCHA check and
      // ties the callbacks to its lifecycle.
      return this;
    }

    @NonNull
    public Builder setCallbacks(@NonNull PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
      this.callbacks = callbacks;
      return this;
    }

    @NonNull
    public PhoneAuthOptions build() {
      // This stub checks only the number and callbacks, so a builder without setTimeout builds
      // with a timeout of 0, whereas the library rejects options that have no timeout.
      if (phoneNumber == null || callbacks == null) {
        throw new IllegalArgumentException("A phone number and callbacks are required.");
      }
      return new PhoneAuthOptions(this);
    }
  }
}
