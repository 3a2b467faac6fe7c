/*
 * Supplies a new PlaceTypeMapper on every get(); the factory holds no state, so the one shared
 * instance in InstanceHolder serves every caller.
 */
package app.di5;

import app.firestore.mapper.PlaceTypeMapper;

/** The place type names' mapper (stateless, one per request). */
public final class PlaceTypeMapperFactory implements dagger.internal.Factory<PlaceTypeMapper> {

  public static final class InstanceHolder {
    public static final PlaceTypeMapperFactory INSTANCE = new PlaceTypeMapperFactory();
  }

  @Override
  public PlaceTypeMapper get() {
    return new PlaceTypeMapper();
  }
}
