/*
 * Dagger factory that, on each get, looks up FirebaseCrashlytics from the default FirebaseApp and
 * throws NullPointerException with a message if the component is missing.
 */
package crashlytics;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;

import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsComponentProvider implements Factory {
  /**
   * INSTANCE is built when Holder is first used.
   */
  public static final class Holder {
    public static final CrashlyticsComponentProvider INSTANCE = new CrashlyticsComponentProvider();
  }

  @Override
  public Object get() {
    FirebaseCrashlytics crashlyticsCore = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
    return Objects.requireNonNull(crashlyticsCore, "FirebaseCrashlytics component is not present.");
  }
}
