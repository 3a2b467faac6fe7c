package app.analytics2;

import java.util.HashMap;

import s0.a_2;
import s0.f_2;
import s0.v_2;
import dagger.internal.Factory;

public final class CacheProvider implements Factory {

  public static final class Holder {
    public static final CacheProvider INSTANCE = new CacheProvider();
  }

  @Override
  public final Object get() {
    HashMap map = a_2.a;
    f_2 amplitude;
    // The lookup and insert run under one lock on a_2.class, so two callers here can never create
    // separate instances for the same key.
    synchronized (a_2.class) {
      final String key;
      key = v_2.e(null);
      HashMap instances = a_2.a;
      f_2 amplitudeImpl = (f_2) instances.get(key);

      // one shared instance per key, created on first request
      if (amplitudeImpl == null) {
        amplitudeImpl = new f_2(key);
        instances.put(key, amplitudeImpl);
      }

      amplitude = amplitudeImpl;
    }
    return amplitude;
  }
}
