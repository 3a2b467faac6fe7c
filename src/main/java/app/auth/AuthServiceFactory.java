package app.auth;

import analytics.EventDispatcher;
import com.veltavik.auth.apple.LoginWithApple;
import com.veltavik.auth.email.LoginWithEmail;
import com.veltavik.auth.google.LoginWithGoogle;
import com.veltavik.auth.login.LoginVerifier;
import com.veltavik.auth.phone.PhoneVerificationStarter;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Builds a LoginRepositoryImpl. Every provider is read on each call, so the result is never cached
 * here.
 */
public final class AuthServiceFactory implements zi.c_2 {
  public final fk.a_2<FirebaseAuth> auth;
  public final fk.a_2<LoginVerifier> verifier;
  public final fk.a_2<PhoneVerificationStarter> phoneAuth;
  public final fk.a_2<LoginWithGoogle> googleLogin;
  public final fk.a_2<LoginWithApple> appleLogin;
  public final fk.a_2<LoginWithEmail> emailLogin;
  public final fk.a_2<EventDispatcher> loginState;

  public AuthServiceFactory(fk.a_2<FirebaseAuth> auth,
      fk.a_2<LoginVerifier> verifier,
      fk.a_2<PhoneVerificationStarter> phoneAuth,
      fk.a_2<LoginWithGoogle> googleLogin,
      fk.a_2<LoginWithApple> appleLogin,
      fk.a_2<LoginWithEmail> emailLogin,
      fk.a_2<EventDispatcher> loginState) {
    this.auth = auth;
    this.verifier = verifier;
    this.phoneAuth = phoneAuth;
    this.googleLogin = googleLogin;
    this.appleLogin = appleLogin;
    this.emailLogin = emailLogin;
    this.loginState = loginState;
  }

  @Override
  public final Object get() {
    // The argument order must match the LoginRepositoryImpl constructor. Several of these types
    // could be confused if they were swapped.
    return new LoginRepositoryImpl(auth.get(), verifier.get(), phoneAuth.get(), googleLogin.get(), appleLogin.get(), emailLogin.get(), loginState.get());
  }
}
