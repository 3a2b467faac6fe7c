package crashlytics;

import core.AppInfo;

import di.Factory;

import java.util.Objects;

import reporting.CrashlyticsCore;

public final class CrashlyticsComponentProvider implements Factory {
  /**
   * The shared instance is created when Holder is first used, under JVM class-initialisation
   * locking.
   */
  public static final class Holder {
    public static final CrashlyticsComponentProvider INSTANCE = new CrashlyticsComponentProvider();
  }

  @Override
  public Object get() {
    CrashlyticsCore crashlyticsCore = (CrashlyticsCore) AppInfo.getInstance().getComponent(CrashlyticsCore.class);
    // Throws NullPointerException with this message when the component is not registered.
    return Objects.requireNonNull(crashlyticsCore, "FirebaseCrashlytics component is not present.");
  }
}
