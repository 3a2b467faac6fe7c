package app.analytics2;

import com.amplitude.api.Amplitude;

import dagger.internal.Factory;

/** The shared Amplitude client of the default instance. */
public final class CacheProvider implements Factory {

  public static final class Holder {
    public static final CacheProvider INSTANCE = new CacheProvider();
  }

  @Override
  public final Object get() {
    return Amplitude.getInstance();
  }
}
