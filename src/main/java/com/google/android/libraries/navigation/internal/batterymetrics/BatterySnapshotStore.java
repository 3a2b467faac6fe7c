/*
 * Persists a single BatterySnapshot under one fixed key of a ProtoStore, converting it to and from
 * a BatterySnapshotRecord. writeSnapshot sets a record field only for a non-null snapshot field
 * and marks it with a presence bit, and readSnapshot turns each clear bit back into null. The two
 * methods must therefore agree on the bit layout: 1 health data, 2 cpu time, 4 wall time, 8 sample
 * id, 16 name hash, 32 source, 64 tag, 256 metric extension. clearSnapshot clears that same key.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import com.google.android.libraries.navigation.internal.batterystore.BatterySnapshotStoreProto.BatterySnapshotRecord;
import com.google.android.libraries.navigation.internal.diagnostics.BatteryProto.BatteryDelta;
import com.google.android.libraries.navigation.internal.diagnostics.BatteryProto.OptimizationFlags;
import com.google.android.libraries.navigation.internal.diagnostics.MetricExtensionProto.MetricExtension;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;
import com.google.android.libraries.navigation.internal.protostore.ProtoStore;

/** Stores the battery snapshot */
final class BatterySnapshotStore {
  /** Holds the pending snapshot. */
  private final ProtoStore store;

  public BatterySnapshotStore(ProtoStore store) {
    this.store = store;
  }

  /**
   * Returns null when the store gives no record; otherwise rebuilds a snapshot in which only
   * fields whose presence bits are set carry values.
   */
  public final BatterySnapshot readSnapshot() {
    ProtoStore protoStore = this.store;
    BatterySnapshotRecord defaultInstance = BatterySnapshotRecord.DEFAULT_INSTANCE;
    int invoke = ProtoMessage.MethodToInvoke.GET_DEFAULT_INSTANCE;
    // The record's default instance, obtained through dynamicMethod, is passed as the type the
    // store reads into.
    BatterySnapshotRecord batterySnapshotRecord =
        (BatterySnapshotRecord)
            protoStore.read(
                "primes.battery.snapshot", (ProtoType) defaultInstance.dynamicMethod(invoke, null));
    if (batterySnapshotRecord == null) {
      return null;
    }
    BatteryDelta.Source source;
    // A stored source number that no longer maps to a Source value becomes UNKNOWN rather than
    // null, which keeps it distinct from a record that never had a source.
    if ((batterySnapshotRecord.bitField & 32) != 0) {
      BatteryDelta.Source parsedSource = BatteryDelta.Source.forNumber(batterySnapshotRecord.source);
      source = parsedSource == null ? BatteryDelta.Source.UNKNOWN : parsedSource;
    } else {
      source = null;
    }
    // The health data is read without checking bit 1; a missing message becomes the default
    // instance, so a read snapshot's health data is never null.
    OptimizationFlags optimizationFlags = batterySnapshotRecord.snapshot;
    if (optimizationFlags == null) {
      optimizationFlags = OptimizationFlags.DEFAULT_INSTANCE;
    }
    MetricExtension metricExtension = null;
    Long cpuTime =
        (batterySnapshotRecord.bitField & 2) != 0 ? Long.valueOf(batterySnapshotRecord.cpuTime) : null;
    Long wallTime =
        (batterySnapshotRecord.bitField & 4) != 0 ? Long.valueOf(batterySnapshotRecord.wallTime) : null;
    Long sampleId =
        (batterySnapshotRecord.bitField & 8) != 0 ? Long.valueOf(batterySnapshotRecord.sampleId) : null;
    Long nameHash =
        (batterySnapshotRecord.bitField & 16) != 0 ? Long.valueOf(batterySnapshotRecord.nameHash) : null;
    String tag = (batterySnapshotRecord.bitField & 64) != 0 ? batterySnapshotRecord.tag : null;
    // A metric extension that is flagged present but unset is likewise replaced by its default
    // instance; without bit 256 it stays null.
    if ((batterySnapshotRecord.bitField & 256) != 0) {
      metricExtension = batterySnapshotRecord.metricExtension;
      if (metricExtension == null) {
        metricExtension = MetricExtension.DEFAULT_INSTANCE;
      }
    }
    return new BatterySnapshot(
        optimizationFlags, cpuTime, wallTime, sampleId, nameHash, source, tag, metricExtension);
  }

  /**
   * Returns the store's write result. Null snapshot fields are skipped and leave their bits clear,
   * so they read back as null; the health data is the exception, because readSnapshot substitutes
   * a default for it.
   */
  public final boolean writeSnapshot(BatterySnapshot snapshot) {
    BatterySnapshotRecord.Builder builder =
        (BatterySnapshotRecord.Builder) BatterySnapshotRecord.DEFAULT_INSTANCE.createBuilder();
    OptimizationFlags optimizationFlags = snapshot.snapshot;
    if (optimizationFlags != null) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      BatterySnapshotRecord batterySnapshotRecord = (BatterySnapshotRecord) builder.instance;
      optimizationFlags.getClass();
      batterySnapshotRecord.snapshot = optimizationFlags;
      batterySnapshotRecord.bitField |= 1;
    }
    Long cpuTime = snapshot.cpuTime;
    if (cpuTime != null) {
      long cpuTimeValue = cpuTime.longValue();
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      BatterySnapshotRecord batterySnapshotRecord2 = (BatterySnapshotRecord) builder.instance;
      batterySnapshotRecord2.bitField |= 2;
      batterySnapshotRecord2.cpuTime = cpuTimeValue;
    }
    Long wallTime = snapshot.wallTime;
    if (wallTime != null) {
      long wallTimeValue = wallTime.longValue();
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      BatterySnapshotRecord batterySnapshotRecord3 = (BatterySnapshotRecord) builder.instance;
      batterySnapshotRecord3.bitField |= 4;
      batterySnapshotRecord3.wallTime = wallTimeValue;
    }
    Long sampleId = snapshot.sampleId;
    if (sampleId != null) {
      long sampleIdValue = sampleId.longValue();
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      BatterySnapshotRecord batterySnapshotRecord4 = (BatterySnapshotRecord) builder.instance;
      batterySnapshotRecord4.bitField |= 8;
      batterySnapshotRecord4.sampleId = sampleIdValue;
    }
    Long nameHash = snapshot.nameHash;
    if (nameHash != null) {
      long nameHashValue = nameHash.longValue();
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      BatterySnapshotRecord batterySnapshotRecord5 = (BatterySnapshotRecord) builder.instance;
      batterySnapshotRecord5.bitField |= 16;
      batterySnapshotRecord5.nameHash = nameHashValue;
    }
    // Only the enum's numeric value is stored; readSnapshot maps it back with forNumber.
    BatteryDelta.Source source = snapshot.source;
    if (source != null) {
      int sourceValue = source.value;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      BatterySnapshotRecord batterySnapshotRecord6 = (BatterySnapshotRecord) builder.instance;
      batterySnapshotRecord6.bitField |= 32;
      batterySnapshotRecord6.source = sourceValue;
    }
    String tag = snapshot.tag;
    if (tag != null) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      BatterySnapshotRecord batterySnapshotRecord7 = (BatterySnapshotRecord) builder.instance;
      tag.getClass();
      batterySnapshotRecord7.bitField |= 64;
      batterySnapshotRecord7.tag = tag;
    }
    MetricExtension metricExtension = snapshot.metricExtension;
    if (metricExtension != null) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      BatterySnapshotRecord batterySnapshotRecord8 = (BatterySnapshotRecord) builder.instance;
      metricExtension.getClass();
      batterySnapshotRecord8.metricExtension = metricExtension;
      batterySnapshotRecord8.bitField |= 256;
    }
    // The record is built once, after all present fields are set.
    return this.store.write(
        "primes.battery.snapshot", (BatterySnapshotRecord) builder.build());
  }

  public final void clearSnapshot() {
    this.store.clear("primes.battery.snapshot");
  }
}
