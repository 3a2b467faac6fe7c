package com.google.android.libraries.navigation.internal.batterymetrics;

import android.content.Context;
import android.os.health.HealthStats;
import android.os.health.SystemHealthManager;

import com.google.android.libraries.navigation.internal.diagnostics.BatteryProto.OptimizationFlags;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;

/** Provides methods to collect and handle HealthStats data intended for battery metrics. */
final class HealthStatsCollector {
  /** Used to get the system health service. */
  private final Context context;
  /** State passed along when converting snapshots to protos. */
  private final HealthStatsState state = new HealthStatsState();

  public HealthStatsCollector(Context context) {
    this.context = context;
  }

  /** Collects the HealthStats for the current process. */
  public final HealthStats takeSnapshot() {
    // Returns null when the system health service is unavailable on this device.
    SystemHealthManager systemHealthManager =
        (SystemHealthManager) this.context.getSystemService("systemhealth");
    if (systemHealthManager != null) {
      return systemHealthManager.takeMyUidSnapshot();
    }
    return null;
  }

  /** Converts the given HealthStats into a proto. */
  public final OptimizationFlags toProto(HealthStats stats) {
    OptimizationFlags optimizationFlags = HealthStatsProtoUtil.convert(stats);
    // Copies the converted proto into a fresh builder so the collector's state can be applied
    // without altering the original.
    OptimizationFlags.Builder builder =
        (OptimizationFlags.Builder)
            ((ProtoMessage.Builder)
                    optimizationFlags.dynamicMethod(
                        ProtoMessage.MethodToInvoke.NEW_BUILDER, null))
                .mergeFrom(optimizationFlags);
    // Shared per-collector state is applied to every snapshot this collector converts.
    HealthStatsProtoUtil.applySnapshotState(builder, this.state);
    return (OptimizationFlags) builder.build();
  }

  /** Returns a measurement of the delta between two snapshots, or null if there is none. */
  public final OptimizationFlags subtractSnapshots(
      OptimizationFlags end, OptimizationFlags start) {
    // Null from the subtraction means there is no usable delta, and that null is passed straight
    // to the caller.
    OptimizationFlags optimizationFlags =
        HealthStatsProtoUtil.subtract(end, start);
    if (optimizationFlags == null) {
      return null;
    }
    OptimizationFlags.Builder builder =
        (OptimizationFlags.Builder)
            ((ProtoMessage.Builder)
                    optimizationFlags.dynamicMethod(
                        ProtoMessage.MethodToInvoke.NEW_BUILDER, null))
                .mergeFrom(optimizationFlags);
    HealthStatsProtoUtil.applyDeltaState(builder, this.state);
    return (OptimizationFlags) builder.build();
  }
}
