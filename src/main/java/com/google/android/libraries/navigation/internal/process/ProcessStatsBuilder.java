/*
 * Captures a one-off ProcessStats message for the current process: elapsed CPU time, whether the
 * app is in the foreground, the active thread count and, if given, the process name.
 */
package com.google.android.libraries.navigation.internal.process;

import android.content.Context;

import com.google.android.libraries.navigation.internal.diagnostics.ProcessStatsProto.ProcessStats;

/**
 * A {@link ProcessStats} builder.
 *
 */
public final class ProcessStatsBuilder {

  /**
   * Fields are set in order with presence bits 1, 2, 4 and 8; the name's bit stays clear when
   * processName is null, so readers can tell an absent name from an empty one.
   */
  public static ProcessStats buildProcessStats(String processName, Context context) {
    ProcessStats.Builder builder = (ProcessStats.Builder) ProcessStats.DEFAULT_INSTANCE.createBuilder();
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ProcessStats processStats = (ProcessStats) builder.instance;
    processStats.bitField |= 1;
    processStats.elapsedCpuTime = elapsedCpuTime;
    boolean isAppInForeground = ProcessUtils.isAppInForeground(context);
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ProcessStats processStats2 = (ProcessStats) builder.instance;
    processStats2.bitField |= 2;
    processStats2.inForeground = isAppInForeground;
    // Thread.activeCount estimates the threads in the calling thread's group only, not every
    // thread in the process.
    int threadCount = Thread.activeCount();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ProcessStats processStats3 = (ProcessStats) builder.instance;
    processStats3.bitField |= 4;
    processStats3.threadCount = threadCount;
    if (processName != null) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      ProcessStats processStats4 = (ProcessStats) builder.instance;
      processStats4.bitField |= 8;
      processStats4.processName = processName;
    }
    return (ProcessStats) builder.build();
  }
}
