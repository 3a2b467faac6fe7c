/*
 * Dagger factory whose get builds a new ABTestConfig on every call, with one shared factory
 * instance kept in InstanceHolder.
 */
package app.di3;

import abtest.ABTestConfig;

import dagger.internal.Factory;

public final class ModuleProvider implements Factory {
  public static final class InstanceHolder {
    public static final ModuleProvider INSTANCE = new ModuleProvider();
  }

  @Override
  public final Object get() {
    return new ABTestConfig();
  }
}
