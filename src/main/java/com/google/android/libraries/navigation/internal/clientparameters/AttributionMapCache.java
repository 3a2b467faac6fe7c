/*
 * Caches a TreeNode built from the NavigationContext's experiment attribution map page, and guards
 * all of its state with the instance lock. Reads return ACCEPT unless the logging page says
 * encrypted. Otherwise, an accepting cached node triggers a rebuild that also records the page's
 * version. setVersion drops the cache back to ACCEPT when the version changes.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.features.TreeNode;
import com.google.android.libraries.navigation.internal.navconfig2.LoggingConfig;
import com.google.android.libraries.navigation.internal.navconfig2.SettingsItem;
import com.google.android.libraries.navigation.internal.navconfig2.SettingsItem.SettingsKey;
import com.google.android.libraries.navigation.internal.placeevents.LabelMapMessage;
import com.google.android.libraries.navigation.internal.primitives.PrefixSums;
import com.google.android.libraries.navigation.internal.primitives.PrefixSumsBuilder;

/** Thread-safe cached reference to the current attribution map. */
final class AttributionMapCache {
  private final NavigationContext store;
  /**
   * ACCEPT doubles as the not-yet-built marker that getAttributionMap tests before rebuilding.
   */
  private TreeNode attributionMap = TreeNode.ACCEPT;
  private long attributionVersion = 0;

  public AttributionMapCache(NavigationContext store) {
    this.store = store;
  }

  public synchronized TreeNode getAttributionMap() {
    SettingsItem loggingSettingsResponse = store.getPage(SettingsKey.LOGGING);
    LoggingConfig loggingConfig = loggingSettingsResponse.logging;
    // A missing logging config falls back to the default instance's encrypted flag.
    if (loggingConfig == null ? !LoggingConfig.DEFAULT_INSTANCE.encrypted : !loggingConfig.encrypted) {
      return TreeNode.ACCEPT;
    } else if (attributionMap.isAccepting()) {
      SettingsItem features = store.getPage(SettingsKey.EXPERIMENT_ATTRIBUTION_MAP);
      attributionVersion = features.attributionVersion;
      LabelMapMessage map = features.attributionMap;
      attributionMap = TreeNode.build(map == null ? LabelMapMessage.DEFAULT_INSTANCE : map, AttributionMapCache::cumulativeSums);
    }
    return attributionMap;
  }

  public static PrefixSums cumulativeSums(Iterable<Integer> values) {
    PrefixSumsBuilder sums = PrefixSums.newBuilder();
    int sum = 0;
    for (int x : values) {
      // Each entry is the running total, e.g. [3, 1, 4] adds 3, 4, 8; empty input adds nothing.
      sums.add(sum += x);
    }
    return sums.build();
  }

  public synchronized void setVersion(long version) {
    // An equal version keeps the built tree; a new one forces the next read to rebuild.
    if (attributionVersion != version) {
      attributionVersion = version;
      attributionMap = TreeNode.ACCEPT;
    }
  }
}
