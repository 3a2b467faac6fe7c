/*
 * Supplies the version name as the fixed string "1.0" through the one shared instance in
 * InstanceHolder.
 */
package app.di5;

/** The app's version name (the manifest's android:versionName). */
public final class VersionNameProvider implements dagger.internal.Factory<String> {

  public static final class InstanceHolder {
    public static final VersionNameProvider INSTANCE = new VersionNameProvider();
  }

  @Override
  public String get() {
    return "1.0";
  }
}
