/*
 * Handles both outcomes of a sign-in call for a FirebaseAuth instance. On success it passes the
 * response to the user with L1, then calls FirebaseAuth.j with both flags true. On failure it
 * calls auth.f() for four specific status codes.
 */
package app.auth.flow;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwe;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;

import listener.SignInFailureListener;
import listener.SignInResultListener;

public final class ReauthenticateCallback implements SignInResultListener, SignInFailureListener {

  /** Reference to the firebase auth instance required by the callback. */
  public final FirebaseAuth auth;

  public ReauthenticateCallback(FirebaseAuth auth) {
    this.auth = auth;
  }

  @Override
  public final void onUserSignedIn(zzwe response, FirebaseUser firebaseUser) {
    Objects.requireNonNull(response, "null reference");
    Objects.requireNonNull(firebaseUser, "null reference");
    firebaseUser.L1(response);
    FirebaseAuth.j(
        auth,
        firebaseUser,
        response,
        true,
        true);
  }

  @Override
  public final void onFailure(Status status) {
    int code = status.v0;
    // Code 17091 is checked here but not in SignInCallback; any code outside these four leaves
    // auth untouched.
    if ((code == 17011 || code == 17021) || code == 17005 || code == 17091) {
      auth.f();
    }
  }
}
