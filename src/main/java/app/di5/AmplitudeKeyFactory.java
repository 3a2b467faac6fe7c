/*
 * Reads the JVM system property on every get() rather than caching it; when the property is unset,
 * getProperty returns the default it is given.
 */
package app.di5;

/** The Amplitude project key the tracker starts with; a run sets it through the "amplitude.api.key" property (the client is a stand-in here). */
public final class AmplitudeKeyFactory implements dagger.internal.Factory<String> {

  public static final class InstanceHolder {
    public static final AmplitudeKeyFactory INSTANCE = new AmplitudeKeyFactory();
  }

  @Override
  public String get() {
    return System.getProperty("amplitude.api.key", "");
  }
}
