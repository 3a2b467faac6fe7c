/*
 * Supplies a new SignInTypeMapper each time get() runs; the factory has no fields and is shared
 * through InstanceHolder's one instance.
 */
package app.di5;

import app.auth.mapping.SignInTypeMapper;

/** The sign-in provider names' mapper (stateless, one per request). */
public final class SignInTypeMapperFactory implements dagger.internal.Factory<SignInTypeMapper> {

  public static final class InstanceHolder {
    public static final SignInTypeMapperFactory INSTANCE = new SignInTypeMapperFactory();
  }

  @Override
  public SignInTypeMapper get() {
    return new SignInTypeMapper();
  }
}
