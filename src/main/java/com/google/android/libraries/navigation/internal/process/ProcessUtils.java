/*
 * Static helpers about the running process: its name read from procfs, the suffix after the
 * package name, whether one of the app's processes is in the foreground, and whether the screen is
 * interactive. System services are looked up from the given Context on each call, except in
 * getActivityManager, which caches the first one.
 */
package com.google.android.libraries.navigation.internal.process;

import util.HashUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

import com.google.android.libraries.navigation.internal.base.Checks;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * Utility functions for getting process information.
 *
 */
public final class ProcessUtils {

  /** Cached ActivityManager, looked up once. */
  private static volatile ActivityManager activityManager;

  /**
   * Double-checked locking on a volatile field: the first caller's Context supplies the
   * ActivityManager, and later calls return that cached instance whatever Context they pass.
   */
  public static ActivityManager getActivityManager(Context context) {
    if (activityManager == null) {
      synchronized (ProcessUtils.class) {
        if (activityManager == null) {
          activityManager = (ActivityManager) Checks.checkNotNull(
                  context.getSystemService(Context.ACTIVITY_SERVICE));
        }
      }
    }
    return activityManager;
  }

  public static boolean isScreenOn(Context context) {
    return ((PowerManager) Checks.checkNotNull(context.getSystemService(Context.POWER_SERVICE)))
            .isInteractive();
  }

  /**
   * Looks up ActivityManager directly rather than through the cache. A null process list yields
   * false; a process matches when it has foreground importance and is named exactly as the package
   * or starts with the prefix built from the package name and ':'.
   */
  private static boolean isProcessImportanceForeground(Context context) {
    List<ActivityManager.RunningAppProcessInfo> appProcesses =
            ((ActivityManager) Checks.checkNotNull(context.getSystemService(Context.ACTIVITY_SERVICE)))
                    .getRunningAppProcesses();
    if (appProcesses != null) {
      String packageName = context.getPackageName();
      String packageNamePrefix = HashUtils.concat(packageName, ":");
      for (ActivityManager.RunningAppProcessInfo info : appProcesses) {
        if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && (info.processName.equals(packageName)
                || info.processName.startsWith(packageNamePrefix))) {
          return true;
        }
      }
    }
    return false;
  }

  /** Reads and returns the process name of the current process. */
  public static String getCurrentProcessName() {
    return getProcessNameForPid(android.os.Process.myPid());
  }

  private static String getProcessNameForPid(int pid) {
    if (pid <= 0) {
      return null;
    }
    BufferedReader reader = null;
    String line = null;
    try {
      // cmdline holds the process arguments; the first line is taken, and trim drops surrounding
      // characters up to U+0020, including trailing NUL bytes. An IOException leaves the result
      // null.
      reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
      line = Checks.checkNotNull(reader.readLine()).trim();
    } catch (IOException e) {
      // ignore
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignored) {
        }
      }
    }
    return line;
  }

  /**
   * Removes the base and one following separator character. Example: base com.example.app and
   * extended com.example.app:nav give nav; identical strings give null; a null argument or a
   * non-matching string returns extendedString unchanged.
   */
  private static String stripPackagePrefix(String baseString, String extendedString) {
    if (baseString != null && extendedString != null && extendedString.startsWith(baseString)) {
      int length = baseString.length();
      if (extendedString.length() == length) {
        // The base string and the extended string are the same string.
        return null;
      } else {
        return extendedString.substring(length + 1);
      }
    }
    return extendedString;
  }

  /**
   * Gets the process suffix, the current process name without the package name prefix. Returns
   * null if the current process name is the package name.
   */
  public static String getProcessSuffix(Context context) {
    return stripPackagePrefix(context.getPackageName(), getCurrentProcessName());
  }

  public static boolean isAppInForeground(Context context) {
    return isProcessImportanceForeground(context);
  }

  private ProcessUtils() {}
}
