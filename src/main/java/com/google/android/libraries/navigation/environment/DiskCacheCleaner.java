package com.google.android.libraries.navigation.environment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.cachecleaning.CacheCleaner;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.util.AppStorage;

import java.io.File;
import java.util.ArrayList;

/**
 * Clears entries from the disk cache.
 *
 * <p>Currently, it only clears entries from the per-app disk cache.
 */
public final class DiskCacheCleaner implements CacheCleaner {

  private static final Logger2 logger =
      Logger2.forName("com/google/android/libraries/navigation/environment/o");

  // Returns all cache directories that should be cleared.
  private static File[] getCacheDirs(Context context) {
    ArrayList<File> dirs = new ArrayList<>(3);

    // If listing external storage fails, the internal cache directory below is still added.
    try {
      File[] externalFilesDirs = context.getExternalFilesDirs(null);
      for (File dir : externalFilesDirs) {
        // Entries are null for storage that is not currently available.
        if (dir != null) {
          dirs.add(new File(new File(AppStorage.dataRootOf(dir), "cache"), "diskcache"));
        }
      }
    } catch (RuntimeException e) {
      // Just ignore this, clearing what we can.
    }

    dirs.add(new File(context.getCacheDir(), "diskcache"));

    return dirs.toArray(new File[0]);
  }

  @Override
  public void clearCache(Context context) {
    // At most two passes. A pass that finishes without an exception returns, and a second failure
    // is dropped.
    for (int i = 0; i < 2; i++) {
      try {
        File[] cacheDirs = getCacheDirs(context);
        for (File file : cacheDirs) {
          AppStorage.delete(file);
        }
        return;
      } catch (RuntimeException e) {
        // Retry the deletion just once to clear cache
      }
    }
  }
}
