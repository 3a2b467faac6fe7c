/*
 * Reads the same property as BaseUrlFactory but has its own default, so the two URLs differ only
 * while the property is unset.
 */
package app.di5;

/**
 * The base URL of the routing engine's API, to which the profile's sample rate sends part of the
 * requests; served by the same host as the app's API ("app.api.url").
 */
public final class EngineBaseUrlFactory implements dagger.internal.Factory<String> {

  public static final class InstanceHolder {
    public static final EngineBaseUrlFactory INSTANCE = new EngineBaseUrlFactory();
  }

  @Override
  public String get() {
    return System.getProperty("app.api.url", "https://engine.example/");
  }
}
