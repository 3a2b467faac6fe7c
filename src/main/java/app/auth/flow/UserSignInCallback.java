/*
 * Handles only the success side of sign-in. Both arguments must be non-null; the response is
 * passed to the user with L1, then FirebaseAuth.j runs with its last flag false.
 */
package app.auth.flow;

import com.google.android.gms.internal.firebase_auth_api.zzwe;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;

import listener.SignInResultListener;

public final class UserSignInCallback implements SignInResultListener {

  /** Reference to the firebase auth instance required by the callback. */
  public final FirebaseAuth auth;

  public UserSignInCallback(FirebaseAuth auth) {
    this.auth = auth;
  }

  @Override
  public final void onUserSignedIn(zzwe response, FirebaseUser firebaseUser) {
    Objects.requireNonNull(response, "null reference");
    Objects.requireNonNull(firebaseUser, "null reference");
    firebaseUser.L1(response);
    FirebaseAuth auth = this.auth;
    Objects.requireNonNull(auth);
    // The final argument is false here, where ReauthenticateCallback and SignInCallback pass true.
    FirebaseAuth.j(auth, firebaseUser, response, true, false);
  }
}
