/*
 * Supplies a new RoleMapper on every get(); the stateless factory is reached through the one
 * instance kept in InstanceHolder.
 */
package app.di5;

import app.firestore.mapper.RoleMapper;

/** The member role names' mapper (stateless, one per request). */
public final class RoleMapperFactory implements dagger.internal.Factory<RoleMapper> {

  public static final class InstanceHolder {
    public static final RoleMapperFactory INSTANCE = new RoleMapperFactory();
  }

  @Override
  public RoleMapper get() {
    return new RoleMapper();
  }
}
