/*
 * Starts GenericIdpActivity inside the calling app and forwards whatever Bundle of extras the
 * launcher was given. The nested GenericIdpOptionsBuilder fills such a Bundle from a FirebaseAuth
 * instance. It stores the API key, the fixed provider id "apple.com", a custom-parameters Bundle,
 * the client version, the value of auth.c() and the app name.
 */
package app.auth.flow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;

import app.auth.crypto.ClientVersions;
import core.AppInfo;

/** Launches the generic IDP sign in activity with the given extras. */
public final class GenericIdpLauncher extends SignInLauncher {

  public final Bundle extras;

  public GenericIdpLauncher(Bundle extras) {
    this.extras = extras;
  }

  @Override
  public final void launch(@NonNull Activity activity) {
    Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN");
    intent.setClass(activity, GenericIdpActivity.class);
    // Setting both the class and the package makes the intent explicit and limits it to the
    // calling app's own package.
    intent.setPackage(activity.getPackageName());
    intent.putExtras(extras);
    activity.startActivity(intent);
  }

  /** Builds the extras for a generic IDP sign in with the "apple.com" provider. */
  public static final class GenericIdpOptionsBuilder {
    @VisibleForTesting public final Bundle options = new Bundle();

    public final Bundle customParameters = new Bundle();

    public GenericIdpOptionsBuilder(FirebaseAuth auth) {
      AppInfo firebaseApp = auth.a;
      // ensureLoaded runs before the AppInfo's options are read, and again before its name is
      // read.
      firebaseApp.ensureLoaded();
      options.putString("com.google.firebase.auth.KEY_API_KEY", firebaseApp.options.apiKey);
      options.putString("com.google.firebase.auth.KEY_PROVIDER_ID", "apple.com");
      options.putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", customParameters);
      options.putString("com.google.firebase.auth.internal.CLIENT_VERSION", ClientVersions
              .getInstance()
              .getVersion());
      options.putString("com.google.firebase.auth.KEY_TENANT_ID", auth.c());
      firebaseApp = auth.a;
      firebaseApp.ensureLoaded();
      options.putString("com.google.firebase.auth.KEY_FIREBASE_APP_NAME", firebaseApp.name);
    }
  }
}
