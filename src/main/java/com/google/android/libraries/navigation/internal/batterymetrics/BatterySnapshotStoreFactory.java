/*
 * Factory that builds a BatterySnapshotStore around the ProtoStore its provider supplies.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.protostore.ProtoStore;

public final class BatterySnapshotStoreFactory implements Factory {
  private final Provider<ProtoStore> provider;

  private BatterySnapshotStoreFactory(Provider<ProtoStore> provider) {
    this.provider = provider;
  }

  private static BatterySnapshotStore newSnapshotStore(ProtoStore store) {
    return new BatterySnapshotStore(store);
  }

  /**
   * The only way to obtain an instance, since the constructor is private.
   */
  public static BatterySnapshotStoreFactory create(Provider<ProtoStore> provider) {
    return new BatterySnapshotStoreFactory(provider);
  }

  /**
   * Each call asks the provider for a ProtoStore and wraps it in a new BatterySnapshotStore;
   * nothing is cached here, so repeated calls yield distinct stores.
   */
  @Override
  public final Object get() {
    return provideSnapshotStore();
  }

  private final BatterySnapshotStore provideSnapshotStore() {
    return newSnapshotStore(provider.get());
  }
}
