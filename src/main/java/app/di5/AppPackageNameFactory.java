/*
 * Returns one fixed string literal on every get() and never reads the running application; the
 * shared instance lives in InstanceHolder.
 */
package app.di5;

/** The product name the version headers send: the application's package. */
public final class AppPackageNameFactory implements dagger.internal.Factory<String> {

  public static final class InstanceHolder {
    public static final AppPackageNameFactory INSTANCE = new AppPackageNameFactory();
  }

  @Override
  public String get() {
    return "com.veltavik";
  }
}
