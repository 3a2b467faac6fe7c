/*
 * Defines protobuf-lite message classes for diagnostics reports and the int-backed enums they use.
 * Each message keeps one shared default instance, created and registered when the class loads, and
 * answers runtime requests through its index-dispatched method `a`: new instances, builders, field
 * layout info and a lazily built parser. Repeated fields start on shared empty lists. Every
 * builder add method first copies its instance if needed, then swaps the target list for a mutable
 * copy, and only then appends. Messages nest, with DiagnosticsEnvelope holding many of them as
 * fields. Enum lookups go by wire number through `forNumber`, which returns null for numbers with
 * no constant.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.afo.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.afo.EnumLite;
import com.google.android.libraries.navigation.internal.afo.EnumVerifier;
import com.google.android.libraries.navigation.internal.afo.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.afo.IntArrayList;
import com.google.android.libraries.navigation.internal.afo.IntList;
import com.google.android.libraries.navigation.internal.afo.LongArrayList;
import com.google.android.libraries.navigation.internal.afo.LongList;
import com.google.android.libraries.navigation.internal.afo.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.afo.Parser;
import com.google.android.libraries.navigation.internal.afo.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.afo.ProtobufList;
import com.google.android.libraries.navigation.internal.maps.PrimesProtoForMaps;
import com.google.android.libraries.navigation.internal.metadata.Metadata;

import java.util.Objects;

/**
 * Has no state of its own; it only groups the message and enum types below as static nested
 * classes.
 */
public final class DiagnosticsProto {

  /**
   * Message with three repeated numeric fields; among them only `values` has a builder add method
   * here.
   */
  public static final class TimingSamples extends GeneratedMessageLite<TimingSamples, TimingSamples.TimingSamplesBuilder> implements MessageLiteOrBuilder {
    /**
     * The single shared empty message; each builder starts from it, so the copy-on-write steps in
     * the builder exist to keep this object unchanged.
     */
    public static final TimingSamples DEFAULT_INSTANCE;
    public LongList values;
    public LongList extraValues;
    public IntList ids;

    static {
      // The instance must exist before it is registered, and the final field is assigned exactly
      // once here, before any builder or parser can refer to it.
      DEFAULT_INSTANCE = new TimingSamples();
      GeneratedMessageLite.registerDefaultInstance(TimingSamples.class, DEFAULT_INSTANCE);
    }

    private TimingSamples() {
      // The chained assignment points both long-list fields at the same shared unmodifiable empty
      // list. `ensureValuesMutable` replaces `values` with its own copy before any write, so
      // appending to `values` never shows up in `extraValues`.
      this.extraValues = this.values = LongArrayList.EMPTY_LIST;
      this.ids = IntArrayList.EMPTY_LIST;
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object a(final int method, final Object arg1) {
      // Subtracting one maps request 1 to case 0 and request 7 to case 6; any index outside 1..7
      // falls to the default and throws UnsupportedOperationException. This type has no memoized
      // flag, so case 0 always reports 1 and case 1 ignores arg1.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // The object array carries one entry per declared field, three here for the three lists.
          // Adding or removing a field means changing this array and its companion string
          // together.
          return GeneratedMessageLite.newMessageInfo(TimingSamples.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", ""
                  });
        case 3:
          return new TimingSamples();
        case 4:
          return new TimingSamplesBuilder();
        case 5:
          return TimingSamples.DEFAULT_INSTANCE;
        case 6:
          {
            // Double-checked lazy creation: the unlocked read of the volatile field makes the
            // common path cheap once a parser exists, and only the first callers pay for the lock.
            Parser<TimingSamples> parser = TimingSamples.PARSER;
            if (parser == null) {
              // The second read under the class lock stops two threads that both saw null from
              // each installing their own parser. Only the first one to enter creates it.
              synchronized (TimingSamples.class) {
                parser = TimingSamples.PARSER;
                if (parser == null) {
                  // The parser is built around DEFAULT_INSTANCE, so the static initializer must
                  // already have run before any parse is attempted.
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TimingSamples>(TimingSamples.DEFAULT_INSTANCE);
                  TimingSamples.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * On first use `values` is still the shared empty list, which reports itself unmodifiable, so
     * it is replaced by a mutable copy. Later calls find a modifiable list and do nothing.
     * Example: a fresh builder's first addValue(5) copies the empty list and then holds [5]; a
     * second addValue(7) skips the copy and gives [5, 7].
     */
    public final void ensureValuesMutable() {
      final LongList tmp = this.values;
      if (!tmp.isModifiable()) {
        this.values = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    /**
     * Wraps a working instance that starts as DEFAULT_INSTANCE; add methods replace it with a
     * private copy before the first write.
     */
    public static final class TimingSamplesBuilder extends GeneratedMessageLite.Builder<TimingSamples, TimingSamplesBuilder> implements MessageLiteOrBuilder {
      public TimingSamplesBuilder() {
        super(TimingSamples.DEFAULT_INSTANCE);
      }

      public final TimingSamplesBuilder addValue(final long value) {
        // If the current instance is not mutable (still the default, or already handed out by
        // build), the builder first swaps in a mutable copy so that earlier results are left
        // unchanged.
        if (!this.instance.isMutable()) {
          this.copyOnWriteInternal();
        }
        final TimingSamples instance = (TimingSamples) this.instance;
        // Must run after the copy-on-write step, because it swaps the list on the builder's own
        // instance; running it first would modify the list field of a shared message.
        instance.ensureValuesMutable();
        instance.values.addLong(value);
        return this;
      }
    }

    /**
     * Stays null until the first parser request in case 6. Being volatile, a parser published by
     * one thread is seen fully constructed by others that read it without the lock.
     */
    private static volatile Parser<TimingSamples> PARSER;
  }

  /**
   * Holds scalar settings only: a limit, a rate and a strategy stored as its raw enum number. The
   * builder has no setters here.
   */
  public static final class SamplingConfig extends GeneratedMessageLite<SamplingConfig, SamplingConfig.SamplingConfigBuilder> implements MessageLiteOrBuilder {
    public static final SamplingConfig DEFAULT_INSTANCE;
    public int eventLimit;
    public long sampleRate;
    /**
     * Holds a SamplingStrategy wire number rather than the enum. A value with no constant makes
     * `forNumber` return null, so callers converting it must handle null.
     */
    public int samplingStrategy;

    static {
      DEFAULT_INSTANCE = new SamplingConfig();
      GeneratedMessageLite.registerDefaultInstance(SamplingConfig.class, DEFAULT_INSTANCE);
    }

    private SamplingConfig() {
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Besides the three field entries, the array carries the SamplingStrategy verifier used
          // for the int-backed strategy field.
          return GeneratedMessageLite.newMessageInfo(SamplingConfig.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", SamplingStrategy.internalGetVerifier()
                  });
        case 3:
          return new SamplingConfig();
        case 4:
          return new SamplingConfigBuilder();
        case 5:
          return SamplingConfig.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<SamplingConfig> parser = SamplingConfig.PARSER;
            if (parser == null) {
              synchronized (SamplingConfig.class) {
                parser = SamplingConfig.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SamplingConfig>(SamplingConfig.DEFAULT_INSTANCE);
                  SamplingConfig.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class SamplingConfigBuilder extends GeneratedMessageLite.Builder<SamplingConfig, SamplingConfigBuilder> implements MessageLiteOrBuilder {
      public SamplingConfigBuilder() {
        super(SamplingConfig.DEFAULT_INSTANCE);
      }
    }

    private static volatile Parser<SamplingConfig> PARSER;

    /**
     * Declaration order differs from the wire numbers: FIXED_EVENT_PROBABILITY is declared fifth
     * but numbered 5, and DYNAMIC_EVENT_PROBABILITY is declared sixth but numbered 4. Use
     * getNumber or forNumber, never ordinal(), when converting.
     */
    public enum SamplingStrategy implements EnumLite {
      UNKNOWN(0),
      SAMPLING_STRATEGY_FLOOR(1),
      SAMPLING_STRATEGY_ALWAYS_ON(2),
      SAMPLING_STRATEGY_PROCESS_LEVEL_PROBABILITY(3),
      SAMPLING_STRATEGY_FIXED_EVENT_PROBABILITY(5),
      SAMPLING_STRATEGY_DYNAMIC_EVENT_PROBABILITY(4);

      public final int number;

      @Override
      public final int getNumber() {
        return this.number;
      }

      @Override
      public final String toString() {
        // Joins the class name, the identity hash in hex, the wire number and the constant name.
        // The identity hash varies per run, so the text is not stable enough to compare or store.
        return new StringBuilder().append("").append(SamplingStrategy.class.getName()).append("").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(this.number).append(" name=").append(this.name()).append("").toString();
      }

      /**
       * Matches on the wire number, not on declaration order, so 4 yields DYNAMIC and 5 yields
       * FIXED. Any other number, for example 6 or -1, falls past the switch and returns null.
       */
      public static SamplingStrategy forNumber(final int value) {
        switch (value) {
          case 0:
            return SamplingStrategy.UNKNOWN;
          case 1:
            return SamplingStrategy.SAMPLING_STRATEGY_FLOOR;
          case 2:
            return SamplingStrategy.SAMPLING_STRATEGY_ALWAYS_ON;
          case 3:
            return SamplingStrategy.SAMPLING_STRATEGY_PROCESS_LEVEL_PROBABILITY;
          case 4:
            return SamplingStrategy.SAMPLING_STRATEGY_DYNAMIC_EVENT_PROBABILITY;
          case 5:
            return SamplingStrategy.SAMPLING_STRATEGY_FIXED_EVENT_PROBABILITY;
        }
        return null;
      }

      /**
       * Hands out the single shared verifier instance; newMessageInfo in SamplingConfig receives
       * this same object.
       */
      public static EnumVerifier internalGetVerifier() {
        return SamplingStrategyVerifier.INSTANCE;
      }

      private SamplingStrategy(final int number) {
        this.number = number;
      }
    }
  }

  /**
   * Holds a count and a minimum and maximum in microseconds. It has no repeated fields, so it
   * needs no mutable-list helpers, and its builder adds no setters.
   */
  public static final class LatencyStats extends GeneratedMessageLite<LatencyStats, LatencyStats.LatencyStatsBuilder> implements MessageLiteOrBuilder {
    public static final LatencyStats DEFAULT_INSTANCE;
    public int count;
    public long minMicros;
    public long maxMicros;

    static {
      DEFAULT_INSTANCE = new LatencyStats();
      GeneratedMessageLite.registerDefaultInstance(LatencyStats.class, DEFAULT_INSTANCE);
    }

    private LatencyStats() {
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(LatencyStats.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", ""
                  });
        case 3:
          return new LatencyStats();
        case 4:
          return new LatencyStatsBuilder();
        case 5:
          return LatencyStats.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<LatencyStats> parser = LatencyStats.PARSER;
            if (parser == null) {
              synchronized (LatencyStats.class) {
                parser = LatencyStats.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LatencyStats>(LatencyStats.DEFAULT_INSTANCE);
                  LatencyStats.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class LatencyStatsBuilder extends GeneratedMessageLite.Builder<LatencyStats, LatencyStatsBuilder> implements MessageLiteOrBuilder {
      public LatencyStatsBuilder() {
        super(LatencyStats.DEFAULT_INSTANCE);
      }
    }

    private static volatile Parser<LatencyStats> PARSER;
  }

  /**
   * Holds four int aggregates. SessionReport collects these through its builder's addEntry.
   */
  public static final class CounterSnapshot extends GeneratedMessageLite<CounterSnapshot, CounterSnapshot.CounterSnapshotBuilder> implements MessageLiteOrBuilder {
    public static final CounterSnapshot DEFAULT_INSTANCE;
    public int total;
    public int maxValue;
    public int minValue;
    public int sampleCount;

    static {
      DEFAULT_INSTANCE = new CounterSnapshot();
      GeneratedMessageLite.registerDefaultInstance(CounterSnapshot.class, DEFAULT_INSTANCE);
    }

    private CounterSnapshot() {
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Four field entries, matching the four int fields above.
          return GeneratedMessageLite.newMessageInfo(CounterSnapshot.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", ""
                  });
        case 3:
          return new CounterSnapshot();
        case 4:
          return new CounterSnapshotBuilder();
        case 5:
          return CounterSnapshot.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<CounterSnapshot> parser = CounterSnapshot.PARSER;
            if (parser == null) {
              synchronized (CounterSnapshot.class) {
                parser = CounterSnapshot.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CounterSnapshot>(CounterSnapshot.DEFAULT_INSTANCE);
                  CounterSnapshot.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class CounterSnapshotBuilder extends GeneratedMessageLite.Builder<CounterSnapshot, CounterSnapshotBuilder> implements MessageLiteOrBuilder {
      public CounterSnapshotBuilder() {
        super(CounterSnapshot.DEFAULT_INSTANCE);
      }
    }

    private static volatile Parser<CounterSnapshot> PARSER;
  }

  /**
   * Holds two independent int lists. Each list has its own ensure method and its own builder add
   * method.
   */
  public static final class PerformanceSamples extends GeneratedMessageLite<PerformanceSamples, PerformanceSamples.PerformanceSamplesBuilder> implements MessageLiteOrBuilder {
    public static final PerformanceSamples DEFAULT_INSTANCE;
    public IntList frameTimes;
    public IntList frameDrops;

    static {
      DEFAULT_INSTANCE = new PerformanceSamples();
      GeneratedMessageLite.registerDefaultInstance(PerformanceSamples.class, DEFAULT_INSTANCE);
    }

    private PerformanceSamples() {
      // Both lists begin as the same shared empty IntArrayList. Because each ensure method
      // replaces only its own field, a write to `frameTimes` never appears in `frameDrops`, and
      // the reverse holds too.
      this.frameDrops = this.frameTimes = IntArrayList.EMPTY_LIST;
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(PerformanceSamples.DEFAULT_INSTANCE, "", new Object[] {
                    "", ""
                  });
        case 3:
          return new PerformanceSamples();
        case 4:
          return new PerformanceSamplesBuilder();
        case 5:
          return PerformanceSamples.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<PerformanceSamples> parser = PerformanceSamples.PARSER;
            if (parser == null) {
              synchronized (PerformanceSamples.class) {
                parser = PerformanceSamples.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PerformanceSamples>(PerformanceSamples.DEFAULT_INSTANCE);
                  PerformanceSamples.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Swaps in a mutable copy only while `frameTimes` is still unmodifiable. Example: the first
     * addFrameTime(16) copies the empty list, and later calls append directly.
     */
    public final void ensureFrameTimesMutable() {
      final IntList tmp = this.frameTimes;
      if (!tmp.isModifiable()) {
        this.frameTimes = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    /**
     * Works like ensureFrameTimesMutable but touches only `frameDrops`, so the two lists never end
     * up sharing storage once written.
     */
    public final void ensureFrameDropsMutable() {
      final IntList tmp = this.frameDrops;
      if (!tmp.isModifiable()) {
        this.frameDrops = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    public static final class PerformanceSamplesBuilder extends GeneratedMessageLite.Builder<PerformanceSamples, PerformanceSamplesBuilder> implements MessageLiteOrBuilder {
      public PerformanceSamplesBuilder() {
        super(PerformanceSamples.DEFAULT_INSTANCE);
      }

      public final PerformanceSamplesBuilder addFrameTime(final int value) {
        // Copy-on-write step: a builder that has already produced a message, or still points at
        // the default, gets a private mutable instance before the list is changed.
        if (!this.instance.isMutable()) {
          this.copyOnWriteInternal();
        }
        final PerformanceSamples instance = (PerformanceSamples) this.instance;
        instance.ensureFrameTimesMutable();
        instance.frameTimes.addInt(value);
        return this;
      }

      public final PerformanceSamplesBuilder addFrameDrop(final int value) {
        // Same order as addFrameTime: copy the instance, make `frameDrops` mutable, then append,
        // so neither the default nor a built message is altered.
        if (!this.instance.isMutable()) {
          this.copyOnWriteInternal();
        }
        final PerformanceSamples instance = (PerformanceSamples) this.instance;
        instance.ensureFrameDropsMutable();
        instance.frameDrops.addInt(value);
        return this;
      }
    }

    private static volatile Parser<PerformanceSamples> PARSER;
  }

  /**
   * Holds eleven int counters, an optional nested PerformanceSamples, and a repeated list of
   * CounterSnapshot entries.
   */
  public static final class SessionReport extends GeneratedMessageLite<SessionReport, SessionReport.SessionReportBuilder> implements MessageLiteOrBuilder {
    public static final SessionReport DEFAULT_INSTANCE;
    public int startCount;
    public int stopCount;
    public int crashCount;
    public int anrCount;
    public int warningCount;
    public int errorCount;
    public int pauseCount;
    public int resumeCount;
    public int loadCount;
    public int saveCount;
    public int cacheCount;
    /**
     * No constructor assigns it, so it stays null until set; a null here means the nested message
     * is absent.
     */
    public PerformanceSamples performance;
    public ProtobufList<CounterSnapshot> entries;

    static {
      DEFAULT_INSTANCE = new SessionReport();
      GeneratedMessageLite.registerDefaultInstance(SessionReport.class, SessionReport.DEFAULT_INSTANCE);
    }

    private SessionReport() {
      // The cast through the raw ProtobufList lets the shared empty list serve as a typed list of
      // CounterSnapshot. Nothing is ever added to it, because ensureEntriesMutable copies it
      // first.
      this.entries = (ProtobufList<CounterSnapshot>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(SessionReport.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", "", "", "", CounterSnapshot.class, "", "", "", "", "", "", ""
                  });
        case 3:
          return new SessionReport();
        case 4:
          return new SessionReportBuilder();
        case 5:
          return SessionReport.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<SessionReport> parser = SessionReport.PARSER;
            if (parser == null) {
              synchronized (SessionReport.class) {
                parser = SessionReport.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SessionReport>(SessionReport.DEFAULT_INSTANCE);
                  SessionReport.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Replaces the shared empty list with a mutable copy on first use. Once `entries` is
     * modifiable, calls do nothing, so repeated addEntry calls grow one list.
     */
    public final void ensureEntriesMutable() {
      final ProtobufList<CounterSnapshot> tmp = this.entries;
      if (!tmp.isModifiable()) {
        this.entries = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    public static final class SessionReportBuilder extends GeneratedMessageLite.Builder<SessionReport, SessionReportBuilder> implements MessageLiteOrBuilder {
      public SessionReportBuilder() {
        super(SessionReport.DEFAULT_INSTANCE);
      }

      /**
       * Takes a builder rather than a message and builds it inside this call, so the snapshot
       * holds whatever that builder contained at this moment.
       */
      public final SessionReportBuilder addEntry(final CounterSnapshot.CounterSnapshotBuilder value) {
        if (!this.instance.isMutable()) {
          this.copyOnWriteInternal();
        }
        final SessionReport instance = (SessionReport) this.instance;
        // The snapshot is built before the list is made mutable or touched, so if build throws,
        // `entries` keeps its previous contents. A null `value` throws NullPointerException on
        // this line.
        final CounterSnapshot counterSnapshot = (CounterSnapshot) value.build();
        // Guards the list against a null element, in case build returns null, before anything is
        // appended.
        Objects.requireNonNull(counterSnapshot);
        instance.ensureEntriesMutable();
        instance.entries.add(counterSnapshot);
        return this;
      }
    }

    private static volatile Parser<SessionReport> PARSER;
  }

  /**
   * Holds a version, a total, a min, a max, three percentile values and a start and end, all in
   * microseconds, plus a repeated list of LatencySample. Its builder offers only bulk addition of
   * samples.
   */
  public static final class LatencyReport extends GeneratedMessageLite<LatencyReport, LatencyReport.LatencyReportBuilder> implements MessageLiteOrBuilder {
    public static final LatencyReport DEFAULT_INSTANCE;
    public int version;
    public long totalMicros;
    public long minMicros;
    public long maxMicros;
    public long p50Micros;
    public long p90Micros;
    public long p99Micros;
    public long startMicros;
    public long endMicros;
    public ProtobufList<LatencySample> samples;

    static {
      DEFAULT_INSTANCE = new LatencyReport();
      GeneratedMessageLite.registerDefaultInstance(LatencyReport.class, LatencyReport.DEFAULT_INSTANCE);
    }

    private LatencyReport() {
      // Starts on the shared empty list, cast through the raw type. ensureSamplesMutable swaps it
      // out before the first write.
      this.samples = (ProtobufList<LatencySample>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(LatencyReport.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", "", "", "", "", "", "", "", LatencySample.class
                  });
        case 3:
          return new LatencyReport();
        case 4:
          return new LatencyReportBuilder();
        case 5:
          return LatencyReport.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<LatencyReport> parser = LatencyReport.PARSER;
            if (parser == null) {
              synchronized (LatencyReport.class) {
                parser = LatencyReport.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LatencyReport>(LatencyReport.DEFAULT_INSTANCE);
                  LatencyReport.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Makes `samples` writable at most once per instance; later calls find it modifiable and skip
     * the copy.
     */
    public final void ensureSamplesMutable() {
      final ProtobufList<LatencySample> tmp = this.samples;
      if (!tmp.isModifiable()) {
        this.samples = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    public static final class LatencyReportBuilder extends GeneratedMessageLite.Builder<LatencyReport, LatencyReportBuilder> implements MessageLiteOrBuilder {
      public LatencyReportBuilder() {
        super(LatencyReport.DEFAULT_INSTANCE);
      }

      /**
       * Bulk append: copy the instance if needed, make the list mutable, then hand the whole
       * iterable to the library helper in one call.
       */
      public final LatencyReportBuilder addAllSamples(final Iterable<? extends LatencySample> values) {
        if (!this.instance.isMutable()) {
          this.copyOnWriteInternal();
        }
        final LatencyReport instance = (LatencyReport) this.instance;
        instance.ensureSamplesMutable();
        // AbstractMessageLite.addAll appends the elements of `values` to `samples` in iteration
        // order, after any samples already present.
        AbstractMessageLite.addAll(values, instance.samples);
        return this;
      }
    }

    /**
     * One latency sample: an id, a millisecond timestamp, a storage state held as its wire number,
     * and a name.
     */
    public static final class LatencySample extends GeneratedMessageLite<LatencySample, LatencySample.LatencySampleBuilder> implements MessageLiteOrBuilder {
      public static final LatencySample DEFAULT_INSTANCE;
      public int id;
      public long timestampMillis;
      /**
       * Raw StorageState number. Convert it with StorageState.forNumber, which returns null for
       * numbers with no constant.
       */
      public int storageState;
      public String name;

      static {
        DEFAULT_INSTANCE = new LatencySample();
        GeneratedMessageLite.registerDefaultInstance(LatencySample.class, LatencySample.DEFAULT_INSTANCE);
      }

      private LatencySample() {
        // Starts as an empty string rather than null, so readers of a fresh sample never see null
        // here.
        this.name = "";
      }

      @Override
      public final Object a(final int method, final Object arg1) {
        switch (method - 1) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            return GeneratedMessageLite.newMessageInfo(LatencySample.DEFAULT_INSTANCE, "", new Object[] {
                      "", "", "", "", StorageState.internalGetVerifier()
                    });
          case 3:
            return new LatencySample();
          case 4:
            return new LatencySampleBuilder();
          case 5:
            return LatencySample.DEFAULT_INSTANCE;
          case 6:
            {
              Parser<LatencySample> parser = LatencySample.PARSER;
              if (parser == null) {
                synchronized (LatencySample.class) {
                  parser = LatencySample.PARSER;
                  if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LatencySample>(LatencySample.DEFAULT_INSTANCE);
                    LatencySample.PARSER = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class LatencySampleBuilder extends GeneratedMessageLite.Builder<LatencySample, LatencySampleBuilder> implements MessageLiteOrBuilder {
        public LatencySampleBuilder() {
          super(LatencySample.DEFAULT_INSTANCE);
        }
      }

      private static volatile Parser<LatencySample> PARSER;

      /**
       * Int-backed enum with numbers 0 to 2; here declaration order and numbers agree.
       */
      public enum StorageState implements EnumLite {
        UNKNOWN(0),
        CREDENTIAL_ENCRYPTED(1),
        DEVICE_ENCRYPTED(2);

        public final int number;

        @Override
        public final int getNumber() {
          return this.number;
        }

        @Override
        public final String toString() {
          return new StringBuilder().append("").append(StorageState.class.getName()).append("").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(this.number).append(" name=").append(this.name()).append("").toString();
        }

        /**
         * Maps 0, 1 and 2 to their constants. Any other number returns null rather than throwing,
         * for example 3.
         */
        public static StorageState forNumber(final int value) {
          switch (value) {
            case 0:
              return StorageState.UNKNOWN;
            case 1:
              return StorageState.CREDENTIAL_ENCRYPTED;
            case 2:
              return StorageState.DEVICE_ENCRYPTED;
          }
          return null;
        }

        public static EnumVerifier internalGetVerifier() {
          return StorageStateVerifier.INSTANCE;
        }

        private StorageState(final int number) {
          this.number = number;
        }

        /**
         * Stateless range check, used as one shared instance created in the static block below.
         */
        public static final class StorageStateVerifier implements EnumVerifier {
          public static final EnumVerifier INSTANCE;

          private StorageStateVerifier() {
          }

          @Override
          public final boolean isInRange(final int number) {
            // Accepts exactly the numbers that forNumber maps. Example: 2 gives DEVICE_ENCRYPTED,
            // so it returns true; 3 gives null, so it returns false.
            return StorageState.forNumber(number) != null;
          }

          static {
            // Runs when the nested class is first loaded, so internalGetVerifier never returns a
            // half-built verifier.
            INSTANCE = new StorageStateVerifier();
          }
        }
      }
    }
  }

  /**
   * Holds a sequence number, a stage as a PrimesStage wire number, an optional
   * InitializationEvent, and a version. Unlike the simpler messages, it memoizes an initialization
   * flag.
   */
  public static final class StartupReport extends GeneratedMessageLite<StartupReport, StartupReport.StartupReportBuilder> implements MessageLiteOrBuilder {
    public static final StartupReport DEFAULT_INSTANCE;
    public int sequenceNumber;
    public int stage;
    /**
     * Null until set, meaning no event is attached; the constructor leaves it unassigned.
     */
    public InitializationEvent event;
    /**
     * Three states: 2 until a result is stored, then 0 or 1 as written by case 1 of `a`.
     */
    private byte memoizedIsInitialized;
    public int version;

    static {
      DEFAULT_INSTANCE = new StartupReport();
      GeneratedMessageLite.registerDefaultInstance(StartupReport.class, StartupReport.DEFAULT_INSTANCE);
    }

    private StartupReport() {
      // 2 is the starting sentinel, since case 1 only ever writes 0 or 1. `version` starts at 1,
      // so new instances, DEFAULT_INSTANCE included, report version 1 rather than 0.
      this.memoizedIsInitialized = (byte) 2;
      this.version = 1;
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          // Returns the memoized flag as stored, which is 2 on an instance where nothing has been
          // recorded yet.
          return this.memoizedIsInitialized;
        case 1:
          // A null arg1 records 0 and any non-null arg1 records 1. The value of arg1 itself is
          // never inspected.
          this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(StartupReport.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", PrimesStage.internalGetVerifier(), "", ""
                  });
        case 3:
          return new StartupReport();
        case 4:
          return new StartupReportBuilder();
        case 5:
          return StartupReport.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<StartupReport> parser = StartupReport.PARSER;
            if (parser == null) {
              synchronized (StartupReport.class) {
                parser = StartupReport.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StartupReport>(StartupReport.DEFAULT_INSTANCE);
                  StartupReport.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static volatile Parser<StartupReport> PARSER;

    /**
     * Holds an event id and an optional nested CrashReport, with its own memoized initialization
     * flag.
     */
    public static final class InitializationEvent extends GeneratedMessageLite<InitializationEvent, InitializationEvent.InitializationEventBuilder> implements MessageLiteOrBuilder {
      public static final InitializationEvent DEFAULT_INSTANCE;
      public int eventId;
      public CrashReport report;
      private byte memoizedIsInitialized;

      static {
        DEFAULT_INSTANCE = new InitializationEvent();
        GeneratedMessageLite.registerDefaultInstance(InitializationEvent.class, InitializationEvent.DEFAULT_INSTANCE);
      }

      private InitializationEvent() {
        // Starts at the sentinel 2, which case 1 later replaces with 0 or 1.
        this.memoizedIsInitialized = (byte) 2;
      }

      @Override
      public final Object a(final int method, final Object arg1) {
        switch (method - 1) {
          case 0:
            return this.memoizedIsInitialized;
          case 1:
            // Stores 0 for a null argument and 1 otherwise; the next case-0 request returns this
            // byte.
            this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
            return null;
          case 2:
            return GeneratedMessageLite.newMessageInfo(InitializationEvent.DEFAULT_INSTANCE, "", new Object[] {
                      "", ""
                    });
          case 3:
            return new InitializationEvent();
          case 4:
            return new InitializationEventBuilder();
          case 5:
            return InitializationEvent.DEFAULT_INSTANCE;
          case 6:
            {
              Parser<InitializationEvent> parser = InitializationEvent.PARSER;
              if (parser == null) {
                synchronized (InitializationEvent.class) {
                  parser = InitializationEvent.PARSER;
                  if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<InitializationEvent>(InitializationEvent.DEFAULT_INSTANCE);
                    InitializationEvent.PARSER = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class InitializationEventBuilder extends GeneratedMessageLite.Builder<InitializationEvent, InitializationEventBuilder> implements MessageLiteOrBuilder {
        public InitializationEventBuilder() {
          super(InitializationEvent.DEFAULT_INSTANCE);
        }
      }

      private static volatile Parser<InitializationEvent> PARSER;
    }

    /**
     * PRIMES_INITIALIZED is marked deprecated but still declared, so forNumber(1) keeps resolving
     * it and old data carrying 1 still maps to a constant.
     */
    public enum PrimesStage implements EnumLite {
      UNKNOWN(0),
      @Deprecated PRIMES_INITIALIZED(1),
      PRIMES_CRASH_MONITORING_INITIALIZED(2),
      PRIMES_FIRST_ACTIVITY_LAUNCHED(3),
      PRIMES_CUSTOM_LAUNCHED(4);

      public final int number;

      @Override
      public final int getNumber() {
        return this.number;
      }

      @Override
      public final String toString() {
        return new StringBuilder().append("").append(PrimesStage.class.getName()).append("").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(this.number).append(" name=").append(this.name()).append("").toString();
      }

      /**
       * Numbers 0 to 4 map in declaration order; anything else, such as 5, returns null.
       */
      public static PrimesStage forNumber(final int value) {
        switch (value) {
          case 0:
            return PrimesStage.UNKNOWN;
          case 1:
            return PrimesStage.PRIMES_INITIALIZED;
          case 2:
            return PrimesStage.PRIMES_CRASH_MONITORING_INITIALIZED;
          case 3:
            return PrimesStage.PRIMES_FIRST_ACTIVITY_LAUNCHED;
          case 4:
            return PrimesStage.PRIMES_CUSTOM_LAUNCHED;
        }
        return null;
      }

      public static EnumVerifier internalGetVerifier() {
        return PrimesStageVerifier.INSTANCE;
      }

      private PrimesStage(final int number) {
        this.number = number;
      }
    }

    public static final class StartupReportBuilder extends GeneratedMessageLite.Builder<StartupReport, StartupReportBuilder> implements MessageLiteOrBuilder {
      public StartupReportBuilder() {
        super(StartupReport.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Holds a module count, an optional ModuleDetails, and a repeated list of module name strings.
   */
  public static final class ModuleReport extends GeneratedMessageLite<ModuleReport, ModuleReport.ModuleReportBuilder> implements MessageLiteOrBuilder {
    public static final ModuleReport DEFAULT_INSTANCE;
    public int moduleCount;
    public ModuleDetails details;
    public ProtobufList<String> moduleNames;

    static {
      DEFAULT_INSTANCE = new ModuleReport();
      GeneratedMessageLite.registerDefaultInstance(ModuleReport.class, DEFAULT_INSTANCE);
    }

    private ModuleReport() {
      // A string list on the shared empty list; as with the message lists, it is copied before the
      // first append.
      this.moduleNames = (ProtobufList<String>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(ModuleReport.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", ""
                  });
        case 3:
          return new ModuleReport();
        case 4:
          return new ModuleReportBuilder();
        case 5:
          return ModuleReport.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<ModuleReport> parser = ModuleReport.PARSER;
            if (parser == null) {
              synchronized (ModuleReport.class) {
                parser = ModuleReport.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ModuleReport>(ModuleReport.DEFAULT_INSTANCE);
                  ModuleReport.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Swaps `moduleNames` for a mutable copy while it is still the shared unmodifiable list.
     */
    public final void ensureModuleNamesMutable() {
      final ProtobufList<String> tmp = this.moduleNames;
      if (!tmp.isModifiable()) {
        this.moduleNames = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    public static final class ModuleReportBuilder extends GeneratedMessageLite.Builder<ModuleReport, ModuleReportBuilder> implements MessageLiteOrBuilder {
      public ModuleReportBuilder() {
        super(ModuleReport.DEFAULT_INSTANCE);
      }

      /**
       * Copy the instance, ensure the list, then append all names in iteration order; a name list
       * passed twice is appended twice, since there is no duplicate check.
       */
      public final ModuleReportBuilder addAllModuleNames(final Iterable<String> values) {
        if (!this.instance.isMutable()) {
          this.copyOnWriteInternal();
        }
        final ModuleReport instance = (ModuleReport) this.instance;
        instance.ensureModuleNamesMutable();
        AbstractMessageLite.addAll(values, instance.moduleNames);
        return this;
      }
    }

    /**
     * Two int counts, a flags int, and two int lists of ids. Only `loadedIds` has a single-value
     * add, and only `failedIds` has a bulk add.
     */
    public static final class ModuleDetails extends GeneratedMessageLite<ModuleDetails, ModuleDetails.ModuleDetailsBuilder> implements MessageLiteOrBuilder {
      public static final ModuleDetails DEFAULT_INSTANCE;
      public int loadedCount;
      public int failedCount;
      public int flags;
      public IntList loadedIds;
      public IntList failedIds;

      static {
        DEFAULT_INSTANCE = new ModuleDetails();
        GeneratedMessageLite.registerDefaultInstance(ModuleDetails.class, ModuleDetails.DEFAULT_INSTANCE);
      }

      private ModuleDetails() {
        // Both id lists share the empty list until their own ensure method gives each a separate
        // mutable copy.
        this.failedIds = this.loadedIds = IntArrayList.EMPTY_LIST;
      }

      @Override
      public final Object a(final int method, final Object arg1) {
        switch (method - 1) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            return GeneratedMessageLite.newMessageInfo(ModuleDetails.DEFAULT_INSTANCE, "", new Object[] {
                      "", "", "", "", ""
                    });
          case 3:
            return new ModuleDetails();
          case 4:
            return new ModuleDetailsBuilder();
          case 5:
            return ModuleDetails.DEFAULT_INSTANCE;
          case 6:
            {
              Parser<ModuleDetails> parser = ModuleDetails.PARSER;
              if (parser == null) {
                synchronized (ModuleDetails.class) {
                  parser = ModuleDetails.PARSER;
                  if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ModuleDetails>(ModuleDetails.DEFAULT_INSTANCE);
                    ModuleDetails.PARSER = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      /**
       * Copies `loadedIds` only while it is unmodifiable, leaving `failedIds` as it is.
       */
      public final void ensureLoadedIdsMutable() {
        final IntList tmp = this.loadedIds;
        if (!tmp.isModifiable()) {
          this.loadedIds = GeneratedMessageLite.mutableCopy(tmp);
        }
      }

      /**
       * Same pattern for `failedIds`; it runs independently of ensureLoadedIdsMutable.
       */
      public final void ensureFailedIdsMutable() {
        final IntList tmp = this.failedIds;
        if (!tmp.isModifiable()) {
          this.failedIds = GeneratedMessageLite.mutableCopy(tmp);
        }
      }

      public static final class ModuleDetailsBuilder extends GeneratedMessageLite.Builder<ModuleDetails, ModuleDetailsBuilder> implements MessageLiteOrBuilder {
        public ModuleDetailsBuilder() {
          super(ModuleDetails.DEFAULT_INSTANCE);
        }

        /**
         * Appends one id after the copy-on-write and ensure steps. Example: addLoadedId(3) then
         * addLoadedId(3) leaves [3, 3], since duplicates are kept.
         */
        public final ModuleDetailsBuilder addLoadedId(final int value) {
          if (!this.instance.isMutable()) {
            this.copyOnWriteInternal();
          }
          final ModuleDetails instance = (ModuleDetails) this.instance;
          instance.ensureLoadedIdsMutable();
          instance.loadedIds.addInt(value);
          return this;
        }

        /**
         * Accepts boxed Integers and adds them into the primitive IntList through the library
         * helper, after the same copy and ensure steps as the single-value methods.
         */
        public final ModuleDetailsBuilder addAllFailedIds(final Iterable<? extends Integer> values) {
          if (!this.instance.isMutable()) {
            this.copyOnWriteInternal();
          }
          final ModuleDetails instance = (ModuleDetails) this.instance;
          instance.ensureFailedIdsMutable();
          AbstractMessageLite.addAll(values, instance.failedIds);
          return this;
        }
      }

      private static volatile Parser<ModuleDetails> PARSER;
    }
  }

  /**
   * Crash details: counts and flags, nested context, app state, metadata and module report
   * messages, three strings, and a memoized initialization flag.
   */
  public static final class CrashReport extends GeneratedMessageLite<CrashReport, CrashReport.CrashReportBuilder> implements MessageLiteOrBuilder {
    public static final CrashReport DEFAULT_INSTANCE;
    public int errorCount;
    public boolean isForeground;
    /**
     * This and the other nested message fields below start null and stay null until set, meaning
     * absent.
     */
    public CrashContextProto.CrashContext crashContext;
    public int errorSource;
    public PrimesProtoForMaps.AppState appState;
    public Metadata metadata;
    public ModuleReport moduleReport;
    private byte memoizedIsInitialized;
    public String processName;
    public String threadName;
    public String exceptionName;

    static {
      DEFAULT_INSTANCE = new CrashReport();
      GeneratedMessageLite.registerDefaultInstance(CrashReport.class, CrashReport.DEFAULT_INSTANCE);
    }

    private CrashReport() {
      // Sets the memo sentinel 2 and gives the three strings empty defaults, so readers of a fresh
      // report never see null strings.
      this.memoizedIsInitialized = (byte) 2;
      this.processName = "";
      this.threadName = "";
      this.exceptionName = "";
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return this.memoizedIsInitialized;
        case 1:
          // Records 0 when arg1 is null and 1 otherwise, replacing the starting 2.
          this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(CrashReport.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", "", "", "", CrashType.internalGetVerifier(), "", "", "", ""
                  });
        case 3:
          return new CrashReport();
        case 4:
          return new CrashReportBuilder();
        case 5:
          return CrashReport.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<CrashReport> parser = CrashReport.PARSER;
            if (parser == null) {
              synchronized (CrashReport.class) {
                parser = CrashReport.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CrashReport>(CrashReport.DEFAULT_INSTANCE);
                  CrashReport.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static volatile Parser<CrashReport> PARSER;

    /**
     * Int-backed crash categories numbered 0 to 5 in declaration order.
     */
    public enum CrashType implements EnumLite {
      UNKNOWN(0),
      NULL_POINTER_EXCEPTION(1),
      OUT_OF_MEMORY_ERROR(2),
      OTHER_RUNTIME_EXCEPTION(3),
      OTHER_ERROR(4),
      NATIVE_CRASH(5);

      public final int number;

      @Override
      public final int getNumber() {
        return this.number;
      }

      @Override
      public final String toString() {
        return new StringBuilder().append("").append(CrashType.class.getName()).append("").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(this.number).append(" name=").append(this.name()).append("").toString();
      }

      /**
       * Returns the constant for 0 to 5 and null for any other number, including negatives.
       */
      public static CrashType forNumber(final int value) {
        switch (value) {
          case 0:
            return CrashType.UNKNOWN;
          case 1:
            return CrashType.NULL_POINTER_EXCEPTION;
          case 2:
            return CrashType.OUT_OF_MEMORY_ERROR;
          case 3:
            return CrashType.OTHER_RUNTIME_EXCEPTION;
          case 4:
            return CrashType.OTHER_ERROR;
          case 5:
            return CrashType.NATIVE_CRASH;
        }
        return null;
      }

      public static EnumVerifier internalGetVerifier() {
        return CrashTypeVerifier.INSTANCE;
      }

      private CrashType(final int number) {
        this.number = number;
      }
    }

    public static final class CrashReportBuilder extends GeneratedMessageLite.Builder<CrashReport, CrashReportBuilder> implements MessageLiteOrBuilder {
      public CrashReportBuilder() {
        super(CrashReport.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Holds a sequence number and an optional nested details message, plus a memoized initialization
   * flag.
   */
  public static final class CrashSummary extends GeneratedMessageLite<CrashSummary, CrashSummary.CrashSummaryBuilder> implements MessageLiteOrBuilder {
    public static final CrashSummary DEFAULT_INSTANCE;
    public int sequence;
    public PrimesProtoForMaps.RouteQuery details;
    private byte memoizedIsInitialized;

    static {
      DEFAULT_INSTANCE = new CrashSummary();
      GeneratedMessageLite.registerDefaultInstance(CrashSummary.class, CrashSummary.DEFAULT_INSTANCE);
    }

    private CrashSummary() {
      // 2 marks that no initialization result has been stored yet.
      this.memoizedIsInitialized = (byte) 2;
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return this.memoizedIsInitialized;
        case 1:
          // Overwrites the memo with 0 or 1 depending only on whether arg1 is null.
          this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(CrashSummary.DEFAULT_INSTANCE, "", new Object[] {
                    "", ""
                  });
        case 3:
          return new CrashSummary();
        case 4:
          return new CrashSummaryBuilder();
        case 5:
          return CrashSummary.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<CrashSummary> parser = CrashSummary.PARSER;
            if (parser == null) {
              synchronized (CrashSummary.class) {
                parser = CrashSummary.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CrashSummary>(CrashSummary.DEFAULT_INSTANCE);
                  CrashSummary.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class CrashSummaryBuilder extends GeneratedMessageLite.Builder<CrashSummary, CrashSummaryBuilder> implements MessageLiteOrBuilder {
      public CrashSummaryBuilder() {
        super(CrashSummary.DEFAULT_INSTANCE);
      }
    }

    private static volatile Parser<CrashSummary> PARSER;
  }

  /**
   * Holds an API level, a hardware variant as its wire number, total memory in bytes, and three
   * descriptive strings.
   */
  public static final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.DeviceInfoBuilder> implements MessageLiteOrBuilder {
    public static final DeviceInfo DEFAULT_INSTANCE;
    public int apiLevel;
    public int variant;
    public long totalMemoryBytes;
    public String model;
    public String manufacturer;
    public String buildId;

    static {
      DEFAULT_INSTANCE = new DeviceInfo();
      GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, DeviceInfo.DEFAULT_INSTANCE);
    }

    private DeviceInfo() {
      this.model = "";
      this.manufacturer = "";
      // All three strings default to empty rather than null.
      this.buildId = "";
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(DeviceInfo.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", "", HardwareVariant.internalGetVerifier(), "", ""
                  });
        case 3:
          return new DeviceInfo();
        case 4:
          return new DeviceInfoBuilder();
        case 5:
          return DeviceInfo.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<DeviceInfo> parser = DeviceInfo.PARSER;
            if (parser == null) {
              synchronized (DeviceInfo.class) {
                parser = DeviceInfo.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceInfo>(DeviceInfo.DEFAULT_INSTANCE);
                  DeviceInfo.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class DeviceInfoBuilder extends GeneratedMessageLite.Builder<DeviceInfo, DeviceInfoBuilder> implements MessageLiteOrBuilder {
      public DeviceInfoBuilder() {
        super(DeviceInfo.DEFAULT_INSTANCE);
      }
    }

    private static volatile Parser<DeviceInfo> PARSER;

    /**
     * The zero constant is UNKNOWN_HARDWARE_VARIANT, not UNKNOWN as in the other enums in this
     * file.
     */
    public enum HardwareVariant implements EnumLite {
      UNKNOWN_HARDWARE_VARIANT(0),
      PHONE_OR_TABLET(1),
      WATCH(2),
      LEANBACK(3),
      AUTOMOTIVE(4);

      public final int number;

      @Override
      public final int getNumber() {
        return this.number;
      }

      @Override
      public final String toString() {
        return new StringBuilder().append("").append(HardwareVariant.class.getName()).append("").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(this.number).append(" name=").append(this.name()).append("").toString();
      }

      /**
       * Maps 0 to 4; any other number returns null.
       */
      public static HardwareVariant forNumber(final int value) {
        switch (value) {
          case 0:
            return HardwareVariant.UNKNOWN_HARDWARE_VARIANT;
          case 1:
            return HardwareVariant.PHONE_OR_TABLET;
          case 2:
            return HardwareVariant.WATCH;
          case 3:
            return HardwareVariant.LEANBACK;
          case 4:
            return HardwareVariant.AUTOMOTIVE;
        }
        return null;
      }

      public static EnumVerifier internalGetVerifier() {
        return HardwareVariantVerifier.INSTANCE;
      }

      private HardwareVariant(final int number) {
        this.number = number;
      }
    }
  }

  /**
   * Holds a CPU percentage, a byte count and a sampling interval in milliseconds. It has no lists
   * and no builder setters.
   */
  public static final class ResourceUsage extends GeneratedMessageLite<ResourceUsage, ResourceUsage.ResourceUsageBuilder> implements MessageLiteOrBuilder {
    public static final ResourceUsage DEFAULT_INSTANCE;
    public int cpuPercent;
    public long usedBytes;
    public int samplingIntervalMs;

    static {
      DEFAULT_INSTANCE = new ResourceUsage();
      GeneratedMessageLite.registerDefaultInstance(ResourceUsage.class, ResourceUsage.DEFAULT_INSTANCE);
    }

    private ResourceUsage() {
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(ResourceUsage.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", ResourceType.internalGetVerifier()
                  });
        case 3:
          return new ResourceUsage();
        case 4:
          return new ResourceUsageBuilder();
        case 5:
          return ResourceUsage.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<ResourceUsage> parser = ResourceUsage.PARSER;
            if (parser == null) {
              synchronized (ResourceUsage.class) {
                parser = ResourceUsage.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ResourceUsage>(ResourceUsage.DEFAULT_INSTANCE);
                  ResourceUsage.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class ResourceUsageBuilder extends GeneratedMessageLite.Builder<ResourceUsage, ResourceUsageBuilder> implements MessageLiteOrBuilder {
      public ResourceUsageBuilder() {
        super(ResourceUsage.DEFAULT_INSTANCE);
      }
    }

    private static volatile Parser<ResourceUsage> PARSER;
  }

  /**
   * Holds an int code and a message string; the string starts empty.
   */
  public static final class ErrorInfo extends GeneratedMessageLite<ErrorInfo, ErrorInfo.ErrorInfoBuilder> implements MessageLiteOrBuilder {
    public static final ErrorInfo DEFAULT_INSTANCE;
    public int code;
    public String message;

    static {
      DEFAULT_INSTANCE = new ErrorInfo();
      GeneratedMessageLite.registerDefaultInstance(ErrorInfo.class, ErrorInfo.DEFAULT_INSTANCE);
    }

    private ErrorInfo() {
      this.message = "";
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(ErrorInfo.DEFAULT_INSTANCE, "", new Object[] {
                    "", ""
                  });
        case 3:
          return new ErrorInfo();
        case 4:
          return new ErrorInfoBuilder();
        case 5:
          return ErrorInfo.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<ErrorInfo> parser = ErrorInfo.PARSER;
            if (parser == null) {
              synchronized (ErrorInfo.class) {
                parser = ErrorInfo.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ErrorInfo>(ErrorInfo.DEFAULT_INSTANCE);
                  ErrorInfo.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class ErrorInfoBuilder extends GeneratedMessageLite.Builder<ErrorInfo, ErrorInfoBuilder> implements MessageLiteOrBuilder {
      public ErrorInfoBuilder() {
        super(ErrorInfo.DEFAULT_INSTANCE);
      }
    }

    private static volatile Parser<ErrorInfo> PARSER;
  }

  /**
   * Top-level container. It holds a schema version, many optional nested messages (null until
   * set), two strings, and a repeated list of DiagnosticsEvent. Go by the declared types:
   * `hardware` holds the DeviceInfo message defined above, and `appInfo` holds an ErrorInfo.
   */
  public static final class DiagnosticsEnvelope extends GeneratedMessageLite<DiagnosticsEnvelope, DiagnosticsEnvelope.DiagnosticsEnvelopeBuilder> implements MessageLiteOrBuilder {
    public static final DiagnosticsEnvelope DEFAULT_INSTANCE;
    public int schemaVersion;
    public DeviceProto.DeviceSnapshot deviceInfo;
    public ResourceUsage resourceUsage;
    public InstantMapper.MetricExtension processInfo;
    public CrashReport crashReport;
    public LatencyReport latencyReport;
    public CrashProto.CrashInfo crashInfo;
    public SessionReport sessionReport;
    public StartupProto.StartupError errorInfo;
    public FrameProto.FrameReport frameReport;
    public StartupProto.StartupInfo startupInfo;
    public Measure performance;
    public CrashSummary crashSummary;
    public SamplingConfig eventConfig;
    public TimingSamples timings;
    public DeviceInfo hardware;
    public StartupReport startupReport;
    public LatencyStats latencyStats;
    public SamplingProto.SamplingDecision sampling;
    public ErrorInfo appInfo;
    /**
     * Memoized initialization flag: 2 at construction, later 0 or 1 through case 1.
     */
    private byte memoizedIsInitialized;
    public String sessionId;
    public String packageName;
    /**
     * Starts on the shared empty list; addAllEvents is the only writer here, and it makes the list
     * mutable first.
     */
    public ProtobufList<DiagnosticsEvent> events;

    static {
      DEFAULT_INSTANCE = new DiagnosticsEnvelope();
      GeneratedMessageLite.registerDefaultInstance(DiagnosticsEnvelope.class, DiagnosticsEnvelope.DEFAULT_INSTANCE);
    }

    private DiagnosticsEnvelope() {
      // Sets the memo sentinel, empty-string defaults for the two strings, and the shared empty
      // list for `events`.
      this.memoizedIsInitialized = (byte) 2;
      this.sessionId = "";
      this.packageName = "";
      this.events = (ProtobufList<DiagnosticsEvent>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object a(final int method, final Object arg1) {
      switch (method - 1) {
        case 0:
          return this.memoizedIsInitialized;
        case 1:
          // Stores 0 if arg1 is null and 1 otherwise; case 0 then returns that stored byte.
          this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
          return null;
        case 2:
          return GeneratedMessageLite.newMessageInfo(DiagnosticsEnvelope.DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "",
                    DiagnosticsEvent.class
                  });
        case 3:
          return new DiagnosticsEnvelope();
        case 4:
          return new DiagnosticsEnvelopeBuilder();
        case 5:
          return DiagnosticsEnvelope.DEFAULT_INSTANCE;
        case 6:
          {
            Parser<DiagnosticsEnvelope> parser = DiagnosticsEnvelope.PARSER;
            if (parser == null) {
              synchronized (DiagnosticsEnvelope.class) {
                parser = DiagnosticsEnvelope.PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<DiagnosticsEnvelope>(DiagnosticsEnvelope.DEFAULT_INSTANCE);
                  DiagnosticsEnvelope.PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Copies `events` out of the shared empty list on first write; later calls leave the existing
     * mutable list in place.
     */
    public final void ensureEventsMutable() {
      final ProtobufList<DiagnosticsEvent> tmp = this.events;
      if (!tmp.isModifiable()) {
        this.events = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    public static final class DiagnosticsEnvelopeBuilder extends GeneratedMessageLite.Builder<DiagnosticsEnvelope, DiagnosticsEnvelopeBuilder> implements MessageLiteOrBuilder {
      public DiagnosticsEnvelopeBuilder() {
        super(DiagnosticsEnvelope.DEFAULT_INSTANCE);
      }

      /**
       * Copy the instance if needed, make `events` mutable, then append every element of `values`
       * in order after any events already present.
       */
      public final DiagnosticsEnvelopeBuilder addAllEvents(final Iterable<? extends DiagnosticsEvent> values) {
        if (!this.instance.isMutable()) {
          this.copyOnWriteInternal();
        }
        final DiagnosticsEnvelope instance = (DiagnosticsEnvelope) this.instance;
        instance.ensureEventsMutable();
        AbstractMessageLite.addAll(values, instance.events);
        return this;
      }
    }

    private static volatile Parser<DiagnosticsEnvelope> PARSER;
  }
}
