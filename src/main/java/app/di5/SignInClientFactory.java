/*
 * Builds a new GoogleSignInClient on each get() from the application and its sign-in options.
 */
package app.di5;

import android.app.Application;

import com.eltavo.route_optimiser.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import javax.inject.Provider;

/**
 * The Google sign-in client that the auth manager and the Google login start from. It asks for an
 * ID token for the web client id, which Firebase exchanges for a credential, and for the email.
 */
public final class SignInClientFactory implements dagger.internal.Factory<GoogleSignInClient> {
  public final Provider<Application> applicationProvider;

  public SignInClientFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleSignInClient get() {
    Application application = applicationProvider.get();
    // DEFAULT_SIGN_IN supplies the user's ID and basic profile. The ID token is requested for the
    // web client id read from the app's string resources, and the email is added to the request.
    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(application.getString(R.string.default_web_client_id))
        .requestEmail()
        .build();
    // GoogleSignIn.getClient binds the client to the Application context.
    return GoogleSignIn.getClient(application, options);
  }
}
