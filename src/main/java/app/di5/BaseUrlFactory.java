/*
 * Reads the system property on every get(), so a property set after the component is built still
 * takes effect; when it is unset, the built-in default is returned.
 */
package app.di5;

/**
 * The base URL of the app's API; a run or test points it at this machine through the
 * "app.api.url" property (set by the local server's start).
 */
public final class BaseUrlFactory implements dagger.internal.Factory<String> {

  public static final class InstanceHolder {
    public static final BaseUrlFactory INSTANCE = new BaseUrlFactory();
  }

  @Override
  public String get() {
    return System.getProperty("app.api.url", "https://cloud-functions.example/");
  }
}
