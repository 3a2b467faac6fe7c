package app.di5;

import app.firestore.mapper.InstantMapper;

/** The Firestore timestamp mapper (stateless, one per request). */
public final class InstantMapperFactory implements dagger.internal.Factory<InstantMapper> {

  public static final class InstanceHolder {
    public static final InstantMapperFactory INSTANCE = new InstantMapperFactory();
  }

  @Override
  public InstantMapper get() {
    return new InstantMapper();
  }
}
