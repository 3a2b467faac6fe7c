/*
 * Defines the callbacks of the phone verification flow. Subclasses must handle completion and
 * failure, while code-sent and auto-retrieval timeout have default bodies.
 */
package app.auth.flow;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider$ForceResendingToken;

import logging.Logger;

/** Callbacks for the phone number verification flow. */
public abstract class PhoneAuthCallbacks {

  public static final Logger logger = new Logger("PhoneAuthProvider");

  public abstract void onVerificationCompleted(@NonNull final PhoneAuthCredential credential);

  public abstract void onVerificationFailed(@NonNull final FirebaseException e);

  /**
   * Empty by default, so a subclass that does not need this event does not have to override it.
   */
  public void onCodeSent(
      @NonNull String verificationId, @NonNull PhoneAuthProvider$ForceResendingToken forceResendingToken) {}

  public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId) {
    // The default only logs, at info level, under the tag of the PhoneAuthProvider logger.
    Log.i(logger.tag, logger.format("Sms auto retrieval timed-out.", new Object[0]));
  }
}
