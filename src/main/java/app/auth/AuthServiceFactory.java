/*
 * Builds a LoginRepositoryImpl from seven injected providers: Firebase auth, a login verifier, the
 * phone, Google, Apple and email sign-in helpers, and an event dispatcher. The constructor only
 * stores the providers, so nothing is resolved while the dependency graph is being wired.
 */
package app.auth;

import analytics.EventDispatcher;
import com.veltavik.auth.apple.LoginWithApple;
import com.veltavik.auth.email.LoginWithEmail;
import com.veltavik.auth.google.LoginWithGoogle;
import com.veltavik.auth.login.LoginVerifier;
import com.veltavik.auth.phone.LoginWithPhone;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthServiceFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<FirebaseAuth> auth;
  public final javax.inject.Provider<LoginVerifier> verifier;
  public final javax.inject.Provider<LoginWithPhone> phoneAuth;
  public final javax.inject.Provider<LoginWithGoogle> googleLogin;
  public final javax.inject.Provider<LoginWithApple> appleLogin;
  public final javax.inject.Provider<LoginWithEmail> emailLogin;
  public final javax.inject.Provider<EventDispatcher> tracker;

  public AuthServiceFactory(javax.inject.Provider<FirebaseAuth> auth,
      javax.inject.Provider<LoginVerifier> verifier,
      javax.inject.Provider<LoginWithPhone> phoneAuth,
      javax.inject.Provider<LoginWithGoogle> googleLogin,
      javax.inject.Provider<LoginWithApple> appleLogin,
      javax.inject.Provider<LoginWithEmail> emailLogin,
      javax.inject.Provider<EventDispatcher> tracker) {
    this.auth = auth;
    this.verifier = verifier;
    this.phoneAuth = phoneAuth;
    this.googleLogin = googleLogin;
    this.appleLogin = appleLogin;
    this.emailLogin = emailLogin;
    this.tracker = tracker;
  }

  @Override
  public final Object get() {
    // Every get call asks each of the seven providers for a value, in constructor order, and
    // builds a new repository from them; whether those values are shared between repositories is
    // decided by each provider, not here.
    return new LoginRepositoryImpl(auth.get(), verifier.get(), phoneAuth.get(), googleLogin.get(), appleLogin.get(), emailLogin.get(), tracker.get());
  }
}
