/*
 * Measures battery use between two points by pairing HealthStats snapshots with cpu and wall clock
 * readings. startSample captures the clock times, a health snapshot and the metric extension into
 * a PendingSample, and its toSnapshot turns that into a BatterySnapshot. buildDeltaProto takes a
 * start and end snapshot and accepts them only if their identity fields match and their cpu and
 * wall deltas agree. It then subtracts the health data through the shared collector and wraps the
 * result as a BatteryDelta inside a BatteryReport inside a DiagnosticsEnvelope, returning null for
 * every rejected pair.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import android.os.health.HealthStats;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.diagnostics.BatteryProto.BatteryDelta;
import com.google.android.libraries.navigation.internal.diagnostics.BatteryProto.BatteryReport;
import com.google.android.libraries.navigation.internal.diagnostics.BatteryProto.OptimizationFlags;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.DiagnosticsEnvelope;
import com.google.android.libraries.navigation.internal.diagnostics.MetricExtensionProto.MetricExtension;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.provider.Provider;

import java.util.Objects;

/** Collects {@link BatteryReport} from HealthStats snapshots. */
final class BatteryMetrics {
  private static final Logger2 logger =
      Logger2.create("com/google/android/libraries/navigation/internal/xs/b");

  /** Lazily fetches the current battery configuration. */
  private final Provider<BatteryConfigurations> configurationsProvider;

  /** Collects the battery snapshots from the current process. */
  public final HealthStatsCollector collector;

  /** Gets the current wall and cpu time. */
  private final Clock2 clock;

  /** Name whose hash is stored in each snapshot. */
  public final String name;

  /**
   * Stores its collaborators without validation; a null name is allowed and later hashed as 0.
   */
  public BatteryMetrics(
      String name,
      HealthStatsCollector collector,
      Clock2 clock,
      Provider<BatteryConfigurations> configurationsProvider) {
    this.name = name;
    this.collector = collector;
    this.clock = clock;
    this.configurationsProvider = configurationsProvider;
  }

  /**
   * A sample that has started collecting battery metrics, but the end values are not yet known.
   */
  public final class PendingSample {

    /** CPU time at the start of this measurement */
    private final Long startCpuTime;

    /** Wall time at the start of this measurement */
    private final Long startWallTime;

    /** Health stats at the start of this measurement */
    private final HealthStats healthStats;

    /** Source that initiated this measurement */
    private final BatteryDelta.Source origin;

    /** Tag used for this measurement */
    private final String tag;

    /** Metric extension for this measurement. */
    private final MetricExtension configurations;

    private PendingSample(
        Long startCpuTime,
        Long startWallTime,
        HealthStats healthStats,
        BatteryDelta.Source origin,
        String tag,
        MetricExtension configurations) {
      this.startCpuTime = startCpuTime;
      this.startWallTime = startWallTime;
      this.healthStats = healthStats;
      this.origin = origin;
      this.tag = tag;
      this.configurations = configurations;
    }

    /** Converts this pending sample to an immutable snapshot. */
    public final BatterySnapshot toSnapshot() {
      // Uses a fixed sample id and the name's String.hashCode widened to long, or 0 when name is
      // null; hasSameIdentity compares exactly these two values, so snapshots whose names hash
      // differently never pair. The health stats go through the collector's toProto, which also
      // applies that collector's own state.
      return new BatterySnapshot(
          BatteryMetrics.this.collector.toProto(healthStats),
          startCpuTime,
          startWallTime,
          472275474L,
          BatteryMetrics.this.name == null ? 0L : ((long) BatteryMetrics.this.name.hashCode()),
          origin,
          tag,
          configurations);
    }
  }

  /**
   * Both identity fields may be null, for example when a stored record lacks them; Objects.equals
   * treats two nulls as equal.
   */
  private static boolean hasSameIdentity(BatterySnapshot snapshot1, BatterySnapshot snapshot2) {
    return Objects.equals(snapshot1.sampleId, snapshot2.sampleId)
        && Objects.equals(snapshot1.nameHash, snapshot2.nameHash);
  }

  /** Whether the cpu and wall time deltas between the snapshots agree closely enough. */
  private static boolean isRateValid(BatterySnapshot snapshot1, BatterySnapshot snapshot2) {
    // Returns false unless both snapshots carry both cpu and wall times.
    Long cpuTimeMs1 = snapshot1.cpuTime;
    Long wallTimeMs1 = snapshot1.wallTime;
    if (cpuTimeMs1 != null && wallTimeMs1 != null) {
      Long cpuTimeMs2 = snapshot2.cpuTime;
      Long wallTimeMs2 = snapshot2.wallTime;
      if (cpuTimeMs2 != null && wallTimeMs2 != null) {
        long cpuTimeMs = cpuTimeMs2 - cpuTimeMs1;
        long wallTimeMs = wallTimeMs2 - wallTimeMs1;
        // A zero or backwards wall delta is rejected before it can be used as the divisor below.
        if (wallTimeMs <= 0) {
          return false;
        }
        long message = Math.abs(cpuTimeMs - wallTimeMs);
        // Passes when the deltas differ by under 25, or by no more than a tiny fraction of the
        // wall delta. Example: a cpu delta of 1000 and a wall delta of 1010 differ by 10 and pass;
        // a wall delta of 1,000,000 and a cpu delta of 1,000,100 differ by 100, a ratio of 1e-4,
        // which is above the threshold, so they fail.
        return message < 25 || ((double) message) / wallTimeMs <= 3.472222222222222e-05;
      }
    }
    return false;
  }

  /**
   * Starts tracking a battery sample.
   *
   * @param origin The source that initiated this measurement
   * @param tag A tag used for this measurement
   */
  public final PendingSample startSample(BatteryDelta.Source origin, String tag) {
    // Reads cpu time, then wall time, then the health snapshot. The configuration provider is
    // queried on every call, so a changed configuration applies to the next sample's metric
    // extension, which is chosen from the tag and origin.
    return new PendingSample(
        clock.cpuTime(),
        clock.wallTime(),
        collector.takeSnapshot(),
        origin,
        tag,
        configurationsProvider.get().getMetricExtensionProvider().getMetricExtension(tag, origin));
  }

  /** Returns a compact proto measurement of the difference between two snapshots. */
  public final DiagnosticsEnvelope buildDeltaProto(
      BatterySnapshot startSnapshot, BatterySnapshot endSnapshot) {
    // Null snapshots or an incomparable pair (different identity or inconsistent cpu and wall
    // deltas) produce null instead of a delta.
    if (startSnapshot != null
        && endSnapshot != null
        && isComparable(startSnapshot, endSnapshot)) {
      OptimizationFlags optimizationFlags =
          collector.subtractSnapshots(endSnapshot.snapshot, startSnapshot.snapshot);

      // A null subtraction result means the collector found no delta to report.
      if (optimizationFlags == null) {
        return null;
      } else {
        boolean hasElapsed = true;
        // Bit 1 of the flags' bitField marks elapsed as present; a delta is emitted only when
        // elapsed is present and positive, otherwise control falls through to return null.
        if ((optimizationFlags.bitField & 1) == 0) {
          hasElapsed = false;
        }
        if (hasElapsed && optimizationFlags.elapsed > 0) {
          BatteryDelta.Builder builder =
              (BatteryDelta.Builder) BatteryDelta.DEFAULT_INSTANCE.createBuilder();

          // isComparable has already required both cpu times to be non-null, so these checks hold;
          // the delta is stored under presence bit 64.
          long cpuDelta =
              Checks.checkNotNull(endSnapshot.cpuTime)
                  - Checks.checkNotNull(startSnapshot.cpuTime);
          // Every field write repeats this pattern: copy the message if it is no longer mutable,
          // set the field, then OR its presence bit into bitField so the built proto reports it as
          // set.
          if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
          }

          BatteryDelta batteryDelta = (BatteryDelta) builder.instance;
          batteryDelta.bitField |= 64;
          batteryDelta.cpuDelta = cpuDelta;
          // Source, tag and metric extension come from the start snapshot, where they were
          // captured when the sample began; end source and end cpu time come from the end
          // snapshot.
          BatteryDelta.Source source = startSnapshot.source;
          if (source != null) {
            if (!builder.instance.isMutable()) {
              builder.copyOnWrite();
            }

            BatteryDelta batteryDelta2 = (BatteryDelta) builder.instance;
            int startSourceValue = source.value;
            batteryDelta2.startSource = startSourceValue;
            batteryDelta2.bitField |= 1;
          }
          String tag = startSnapshot.tag;
          if (tag != null) {
            if (!builder.instance.isMutable()) {
              builder.copyOnWrite();
            }

            BatteryDelta batteryDelta3 = (BatteryDelta) builder.instance;
            tag.getClass();
            batteryDelta3.bitField |= 8;
            batteryDelta3.tag = tag;
          }
          MetricExtension extension = startSnapshot.metricExtension;
          if (extension != null) {
            if (!builder.instance.isMutable()) {
              builder.copyOnWrite();
            }

            BatteryDelta batteryDelta4 = (BatteryDelta) builder.instance;
            extension.getClass();
            batteryDelta4.metricExtension = extension;
            batteryDelta4.bitField |= 16;
          }
          BatteryDelta.Source source2 = endSnapshot.source;
          if (source2 != null) {
            if (!builder.instance.isMutable()) {
              builder.copyOnWrite();
            }

            BatteryDelta batteryDelta5 = (BatteryDelta) builder.instance;
            int endSourceValue = source2.value;
            batteryDelta5.endSource = endSourceValue;
            batteryDelta5.bitField |= 32;
          }
          Long endCpuTime = endSnapshot.cpuTime;
          if (endCpuTime != null) {
            long endCpuTimeValue = endCpuTime.longValue();

            if (!builder.instance.isMutable()) {
              builder.copyOnWrite();
            }

            BatteryDelta batteryDelta6 = (BatteryDelta) builder.instance;
            batteryDelta6.bitField |= 256;
            batteryDelta6.endCpuTime = endCpuTimeValue;
          }
          // The subtracted health data is attached in every emitted delta, under bit 128.
          if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
          }

          BatteryDelta batteryDelta7 = (BatteryDelta) builder.instance;
          batteryDelta7.snapshot = optimizationFlags;
          batteryDelta7.bitField |= 128;
          // Wraps the delta in a BatteryReport (bit 1) and the report in the envelope's
          // frameReport field (bit 256); each inner builder is built before being set, so the
          // envelope holds finished messages.
          DiagnosticsEnvelope.Builder diagnosticsEnvelopeBuilder =
              (DiagnosticsEnvelope.Builder) DiagnosticsEnvelope.DEFAULT_INSTANCE.createBuilder();

          BatteryReport.Builder builder2 =
              (BatteryReport.Builder) BatteryReport.DEFAULT_INSTANCE.createBuilder();

          if (!builder2.instance.isMutable()) {
            builder2.copyOnWrite();
          }

          BatteryReport batteryReport = (BatteryReport) builder2.instance;
          BatteryDelta batteryDelta8 = (BatteryDelta) builder.build();
          batteryDelta8.getClass();
          batteryReport.delta = batteryDelta8;
          batteryReport.bitField |= 1;
          if (!diagnosticsEnvelopeBuilder.instance.isMutable()) {
            diagnosticsEnvelopeBuilder.copyOnWrite();
          }

          DiagnosticsEnvelope diagnosticsEnvelope = (DiagnosticsEnvelope) diagnosticsEnvelopeBuilder.instance;
          BatteryReport batteryReport2 = (BatteryReport) builder2.build();
          batteryReport2.getClass();
          diagnosticsEnvelope.frameReport = batteryReport2;
          diagnosticsEnvelope.bitField |= 256;
          return (DiagnosticsEnvelope) diagnosticsEnvelopeBuilder.build();
        }
        return null;
      }
    } else {
      return null;
    }
  }

  /**
   * Identity is checked first, so the rate check only runs on snapshots with matching sample id
   * and name hash.
   */
  private static boolean isComparable(BatterySnapshot snapshot1, BatterySnapshot snapshot2) {
    return !hasSameIdentity(snapshot1, snapshot2) ? false : isRateValid(snapshot1, snapshot2);
  }
}
