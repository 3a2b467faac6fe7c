/*
 * get() builds a fresh PackageLabelGenerator on every call, while the factory itself is one shared
 * instance held in InstanceHolder.
 */
package app.di2;

import labels.PackageLabelGenerator;

/** A new package label generator for each stop creator (they number the packages of new stops). */
public final class StopValidatorFactory implements dagger.internal.Factory<PackageLabelGenerator> {

  public static final class InstanceHolder {
    public static final StopValidatorFactory INSTANCE = new StopValidatorFactory();
  }

  @Override
  public PackageLabelGenerator get() {
    return new PackageLabelGenerator();
  }
}
