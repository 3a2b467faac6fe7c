/*
 * Builds a PackageStats for this app by summing StorageStatsManager figures over the mounted
 * storage volumes. getPackageStats walks StorageManager's volumes, turns each into a UUID with
 * getVolumeUuid and queries per-package stats for the current user. It folds each result in with
 * accumulateStats, which adds to either the internal or the external size fields depending on
 * whether the volume is the default one. A null return means the capture as a whole failed;
 * failures on single volumes are dropped silently.
 */
package com.google.android.libraries.navigation.internal.packagemetric;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.logger.Logger2;
import com.google.android.libraries.navigation.internal.threading.ThreadUtil;

import java.io.IOException;
import java.util.UUID;

/** Handles obtaining PackageStats from StorageStats */
final class PackageStatsCapture {
  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/yc/l");

  /** Returns a PackageStats instance based on the current device state. */
  @Nullable
  public static PackageStats getPackageStats(Context context) {
    ThreadUtil.ensureBackgroundThread();
    StorageManager storageManager = context.getSystemService(StorageManager.class);
    // Without a StorageManager no volumes can be listed, so this is reported as failure (null)
    // rather than as an all-zero result.
    if (storageManager == null) {
      return null;
    }
    try {
      StorageStatsManager storageStatsManager = context.getSystemService(StorageStatsManager.class);
      String packageName = context.getPackageName();
      // Starts with every size at zero; each successfully queried volume adds into it.
      PackageStats packageStats = new PackageStats(packageName);
      for (StorageVolume storageVolume : storageManager.getStorageVolumes()) {
        String volumeState = storageVolume.getState();
        // Volumes in any state other than mounted are not queried at all.
        if (volumeState.equals(Environment.MEDIA_MOUNTED)) {
          UUID volumeUuid = getVolumeUuid(storageVolume);
          // A volume whose UUID is rejected is skipped without failing the whole capture.
          if (volumeUuid == null) {
            continue;
          }
          // Errors from one volume are swallowed so stats already gathered from other volumes are
          // kept.
          try {
            StorageStats storageStats =
                storageStatsManager.queryStatsForPackage(
                    volumeUuid, packageName, android.os.Process.myUserHandle());
            accumulateStats(
                packageStats, storageStats, StorageManager.UUID_DEFAULT.equals(volumeUuid));
          } catch (PackageManager.NameNotFoundException
              | IOException
              | RuntimeException unlikelyException) {
            /* Nope. Too bad, try the next one, maybe we'll have better luck. */
          }
        }
      }
      // Still returned when every volume failed or was skipped, in which case all sizes are zero.
      return packageStats;
    } catch (RuntimeException | Error unlikelyException) {
      return null;
    }
  }

  /**
   * A null UUID string maps to StorageManager.UUID_DEFAULT. A string that UUID.fromString cannot
   * parse yields null, so the caller skips that volume.
   */
  @Nullable
  private static UUID getVolumeUuid(StorageVolume storageVolume) {
    String uuid = storageVolume.getUuid();
    if ("1AEF-1A1E".equals(uuid)) { // Volumes with this UUID are skipped.
      return null;
    }
    try {
      return uuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuid);
    } catch (IllegalArgumentException unlikelyException) {
      return null;
    }
  }

  /**
   * Adds rather than assigns, so stats from several volumes of the same kind accumulate.
   */
  private static void accumulateStats(
      PackageStats to, StorageStats from, boolean isDefaultVolume) {
    if (isDefaultVolume) {
      to.codeSize += from.getAppBytes();
      // StorageStats data bytes include cache bytes, so cache is split out. For example, dataBytes
      // 500 and cacheBytes 120 add 380 to dataSize and 120 to cacheSize.
      to.dataSize += from.getDataBytes() - from.getCacheBytes();
      to.cacheSize += from.getCacheBytes();
    } else {
      to.externalCodeSize += from.getAppBytes();
      to.externalDataSize += from.getDataBytes() - from.getCacheBytes();
      to.externalCacheSize += from.getCacheBytes();
    }
  }
}
