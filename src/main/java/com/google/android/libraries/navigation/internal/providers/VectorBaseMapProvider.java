/*
 * Maps FieldSpec.GMM_VECTOR_BASE to the vector tile source provider when one is supplied, and
 * otherwise returns the shared EmptyMaps.EMPTY map.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.bindings.Provider;
import com.google.android.libraries.navigation.internal.collect.EmptyMaps;
import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.tiles.VectorTileSource;

import java.util.Map;

public class VectorBaseMapProvider {
  public static Map<FieldSpec, Provider<VectorTileSource>> provideVectorBaseMap(Optional<Provider<VectorTileSource>> provider) {
    if (provider.isPresent()) {
      // A present provider gives a one-entry ImmutableIntMap; the unchecked casts below only
      // retype the map and do not check its entries.
      ImmutableIntMap immutableMap = ImmutableIntMap.of(FieldSpec.GMM_VECTOR_BASE,
          (Provider<VectorTileSource>) provider.get());
      return (Map<FieldSpec, Provider<VectorTileSource>>) immutableMap;
    }
    return (Map<FieldSpec, Provider<VectorTileSource>>) (Map) EmptyMaps.EMPTY;
  }
}
