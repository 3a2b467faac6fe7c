/*
 * Each get() asks FirebaseAuth for its default instance; the default Firebase app must be
 * initialised first, or that call throws.
 */
package app.di5;

import com.google.firebase.auth.FirebaseAuth;

/** The default app's Firebase Auth, for the sign-in chain. */
public final class FirebaseAuthFactory implements dagger.internal.Factory<FirebaseAuth> {

  public static final class InstanceHolder {
    public static final FirebaseAuthFactory INSTANCE = new FirebaseAuthFactory();
  }

  @Override
  public FirebaseAuth get() {
    return FirebaseAuth.getInstance();
  }
}
