/*
 * Supplies the version code as the fixed value 1, boxed as an Integer, through the one shared
 * instance in InstanceHolder.
 */
package app.di5;

/**
 * The app's version code (the manifest's android:versionCode), read by the version headers, the
 * app update check and the session events.
 */
public final class VersionCodeProvider implements dagger.internal.Factory<Integer> {

  public static final class InstanceHolder {
    public static final VersionCodeProvider INSTANCE = new VersionCodeProvider();
  }

  @Override
  public Integer get() {
    return 1;
  }
}
