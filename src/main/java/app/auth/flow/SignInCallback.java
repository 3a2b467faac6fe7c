/*
 * Handles a sign-in result by calling FirebaseAuth.j with the response, the user and both flags
 * true. On failure it calls auth.f() for three status codes.
 */
package app.auth.flow;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwe;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import listener.SignInFailureListener;
import listener.SignInResultListener;

public final class SignInCallback implements SignInResultListener, SignInFailureListener {

  /** Reference to the firebase auth instance required by the callback. */
  public final FirebaseAuth auth;

  public SignInCallback(FirebaseAuth auth) {
    this.auth = auth;
  }

  @Override
  public final void onUserSignedIn(zzwe response, FirebaseUser firebaseUser) {
    // Unlike ReauthenticateCallback and UserSignInCallback, it neither null-checks its arguments
    // nor calls L1 first.
    FirebaseAuth.j(auth, firebaseUser, response, true, true);
  }

  @Override
  public final void onFailure(Status status) {
    int code = status.v0;
    if ((code == 17011 || code == 17021) || code == 17005) {
      auth.f();
    }
  }
}
