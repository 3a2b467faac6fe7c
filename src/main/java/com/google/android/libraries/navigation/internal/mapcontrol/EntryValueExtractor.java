/*
 * Function2 that maps a CachedOverlay entry to its requestQueue field, for use through the shared
 * INSTANCE.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.base.Function2;

// Extraction functor for obtaining values from the cached overlay
// entries.
public final class EntryValueExtractor implements Function2 {

  public static final EntryValueExtractor INSTANCE = new EntryValueExtractor(0);

  @Override
  public final Object apply(Object entry) {
    // Any entry that is not a CachedOverlay throws ClassCastException.
    return ((CachedOverlay) entry).requestQueue;
  }

  private EntryValueExtractor() {
  }

  public EntryValueExtractor(int i) {
  }
}
