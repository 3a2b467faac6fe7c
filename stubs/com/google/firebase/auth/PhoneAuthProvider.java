// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
// No SMS can be sent from here: verifyPhoneNumber makes a six-digit code for the number, writes it
// to the log (tag FirebaseAuth) in place of the text message, and a credential with that code
// signs in the account of that number.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
  public static final String PROVIDER_ID = "phone";

  private PhoneAuthProvider() {}

  public static class ForceResendingToken {
    ForceResendingToken() {}
  }

  public abstract static class OnVerificationStateChangedCallbacks {
    public void onCodeSent(@NonNull String verificationId, @NonNull ForceResendingToken forceResendingToken) {}

    public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId) {}

    public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

    public abstract void onVerificationFailed(@NonNull FirebaseException exception);
  }

  @NonNull
  public static PhoneAuthCredential getCredential(@NonNull String verificationId, @NonNull String smsCode) {
    return new PhoneAuthCredential(verificationId, smsCode);
  }

  public static void verifyPhoneNumber(@NonNull PhoneAuthOptions options) {
    final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
    Handler main = new Handler(Looper.getMainLooper());
    if (!options.phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
      main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
          "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
      return;
    }
    final String verificationId = options.auth.startPhoneVerification(options.phoneNumber);
    Log.i("FirebaseAuth", "Verification code for " + options.phoneNumber + ": " + options.auth.pendingCode(verificationId));
    // This stub follows with only onCodeSent and never calls onVerificationCompleted, whereas the
    // library may call it when it verifies the number without a code or reads the SMS itself.
    main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    if (options.timeoutMillis > 0) {
      main.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }
  }
}
