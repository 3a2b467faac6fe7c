/*
 * Supplies a new ProviderInfoMapper on every get(); having no fields, the factory is used through
 * the single instance that InstanceHolder creates when first touched.
 */
package app.di5;

import app.auth.mapping.ProviderInfoMapper;

/** The signed-in user's provider entries' mapper (stateless, one per request). */
public final class ProviderInfoMapperFactory implements dagger.internal.Factory<ProviderInfoMapper> {

  public static final class InstanceHolder {
    public static final ProviderInfoMapperFactory INSTANCE = new ProviderInfoMapperFactory();
  }

  @Override
  public ProviderInfoMapper get() {
    return new ProviderInfoMapper();
  }
}
