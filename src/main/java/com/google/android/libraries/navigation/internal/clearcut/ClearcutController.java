/*
 * Routes metric counters and event loggers to Clearcut loggers, keeping one lazily created counter
 * group per metric category and flushing the groups on demand, periodically, on experiment changes
 * and when the last client stops. Clients bracket their use with startTimer and stopTimer. The
 * first start registers the event-bus listener and schedules periodic flushing, and the last stop
 * undoes both and flushes. The experiment list is merged from flags, client config, a client-id
 * snapshot and installer flags, cached under this object's lock, and invalidated by the listener
 * or by a changed snapshot. Asynchronous flushes time out after two seconds and run the failure
 * callbacks only for a not-available response.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.collect.EnumMaps;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledTask;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clientproto.ClientConfig;
import com.google.android.libraries.navigation.internal.ed.IncognitoStatus;
import com.google.android.libraries.navigation.internal.features.ClientBindings;
import com.google.android.libraries.navigation.internal.future.FutureAdapters;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.kd.ClientIdRegistry;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.metrics2.ExceptionalCounters;
import com.google.android.libraries.navigation.internal.metrics2.FlushReason;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.MetricCategory;
import com.google.android.libraries.navigation.internal.navconfig2.LoggingConfig;
import com.google.android.libraries.navigation.internal.ni.Callback;
import com.google.android.libraries.navigation.internal.ni.Listener;
import com.google.android.libraries.navigation.internal.ni.MetricHelper;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.install.InstallerChecker;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.og.ElapsedTracker;
import com.google.android.libraries.navigation.internal.logger.EventLogger;
import com.google.android.libraries.navigation.internal.response.ClearcutException;
import com.google.android.libraries.navigation.internal.response.LogResponse;
import com.google.android.libraries.navigation.internal.phenotype.PhenotypeClient;
import com.google.android.libraries.navigation.internal.routing.SessionStateProto;
import com.google.android.libraries.navigation.internal.futures.FutureTransforms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ClearcutController implements MetricSink {
  private final EventBusListener eventListener;
  /**
   * Run on the scheduler when an asynchronous flush fails with a ClearcutException whose response
   * is NOT_AVAILABLE.
   */
  public final List<Runnable> failureCallbacks;
  public static final Logger2 LOGGER =
      Logger2.forName("com/google/android/libraries/navigation/internal/nh/a");
  private final Application application;
  private final ClearcutLogger primaryStore;
  private final ClearcutLogger altStore;
  /**
   * Default dimensions for this application; their serialized bytes seed every counter group when
   * the group is first created.
   */
  public final SessionStateProto.ClientState storage;
  private final CountersMap countersMap;
  private final Provider<LoggingConfig> flagsProvider;
  private final Provider<ClientConfig> configProvider;
  private final ClientIdRegistry snapshotSource;
  private final ScheduledExecutor scheduler;
  private final com.google.android.libraries.navigation.internal.providers.Provider<ConfigProvider>
      listenerRegistry;
  private final String[] logSourceNames;
  /**
   * Reference count of started clients: the same service type may appear more than once, and the
   * list becoming empty or non-empty decides when listening and periodic flushing start and stop.
   */
  private final List<MetricDefinitions.ServiceType> activeClients;
  private final Provider<Optional<PhenotypeClient>> clientProvider;
  /**
   * Flags payload plus client-config experiments, built lazily in getExperiments and replaced by
   * the event-bus listener.
   */
  public List<Integer> experiments;
  /**
   * Full merged list returned by getExperiments; set to null whenever the experiments or the id
   * snapshot change, so the next call rebuilds it.
   */
  public List<Integer> cachedExperiments;
  /**
   * Last id snapshot seen; it starts null, so the first getExperiments call always counts as a
   * change.
   */
  private ImmutableList<Integer> lastSnapshot;
  /**
   * Periodic flush task, present only while at least one client is started and the flag interval
   * is positive.
   */
  private ScheduledTask<?> flushTask;
  /**
   * Suppliers asked for a logger at each flush; a supplier may return null to skip that flush.
   */
  private final List<Supplier<EventLogger>> flushables = new ArrayList<>();
  /**
   * Run outside the lock when the first client starts.
   */
  private final List<Runnable> startCallbacks = new ArrayList<>();
  /**
   * Run after each asynchronous flush completes; flushAll does not run them.
   */
  private final List<Runnable> flushCallbacks = new ArrayList<>();
  /**
   * Run outside the lock when the last client stops, before the final flush.
   */
  private final List<Runnable> stopCallbacks = new ArrayList<>();

  @Override
  public final <CounterT, MetricT extends MetricDefinitions.MetricSpec<CounterT>>
      CounterT readCounter(MetricT iMetricSpec) {
    // Past the daily cutoff the counter is created on its own instead of from the category's
    // group, so it is not tied to the group that flushAll flushes.
    return MetricHelper.isPastDailyCutoff(iMetricSpec)
        ? iMetricSpec.create()
        : iMetricSpec.createFrom(countersMap.getCounter(iMetricSpec.featureType).flusher);
  }

  @Override
  public final Listener getScope() {
    TraceSection traceSectionBeginSection =
        Trace.beginSection("BasicClearcutControllerImpl.newTimer");
    ClearcutTimer clearcutTimer;
    try {
      // Uses the VECTOR_SERVING group's data, creating that group on first use; null data fails
      // the non-null check before any timer exists.
      clearcutTimer = new ClearcutTimer(Checks.checkNotNull(
          countersMap.getCounter(MetricCategory.VECTOR_SERVING).flusher.getData()));
    } catch (Throwable th) {
      // Closes the trace section on failure and attaches any close error to the original as
      // suppressed, so the first exception is the one rethrown.
      if (traceSectionBeginSection != null) {
        try {
          traceSectionBeginSection.close();
        } catch (Throwable th2) {
          ThrowableUtil.addSuppressed(th, th2);
        }
      }
      throw th;
    }
    if (traceSectionBeginSection != null) {
      traceSectionBeginSection.close();
    }
    return clearcutTimer;
  }

  private void flushForReason(FlushReason flushReason) {
    ((IndexedMetric) readCounter(ExceptionalCounters.flushReason)).increment(flushReason.code);
    flushAll();
  }

  public ClearcutController(
      Application application,
      Provider<LoggingConfig> provider,
      Provider<ClientConfig> provider2,
      ClientIdRegistry clientIdRegistry,
      ScheduledExecutor scheduledExecutor,
      com.google.android.libraries.navigation.internal.providers.Provider<ConfigProvider> provider3,
      IncognitoStatus incognitoStatus,
      String str,
      Provider<Optional<PhenotypeClient>> provider4,
      ClearcutLogger iClearcutLogger,
      ClearcutLogger iClearcutLogger2) {
    this(
        application,
        provider,
        provider2,
        clientIdRegistry,
        scheduledExecutor,
        provider3,
        incognitoStatus,
        str,
        provider4,
        iClearcutLogger,
        iClearcutLogger2,
        null);
  }

  private ClearcutController(
      Application application,
      Provider<LoggingConfig> provider,
      Provider<ClientConfig> provider2,
      ClientIdRegistry clientIdRegistry,
      ScheduledExecutor scheduledExecutor,
      com.google.android.libraries.navigation.internal.providers.Provider<ConfigProvider> provider3,
      IncognitoStatus incognitoStatus,
      String str,
      Provider<Optional<PhenotypeClient>> provider4,
      ClearcutLogger clearcutLogger,
      ClearcutLogger clearcutLogger2,
      CountersMap countersMap) {
    this.eventListener = new EventBusListener();
    this.failureCallbacks = new ArrayList();
    TraceSection traceSectionBeginSection =
        Trace.beginSection("BasicClearcutControllerImpl.<init>");
    try {
      this.application = application;
      this.primaryStore = clearcutLogger;
      this.altStore = clearcutLogger2;
      this.storage = ClearcutCountersDimensions.getDefaultDimensions2(application);
      // Each category's group asks this provider only once, when the group is created, so the
      // incognito choice of logger is fixed per category by the state at its first use.
      this.countersMap =
          new CountersMap(
              new Provider() {
                // Incognito sessions log through the alternate logger.
                @Override
                public final Object get() {
                  return (ClearcutLogger)
                      (incognitoStatus.isIncognito() ? altStore : primaryStore);
                }
              },
              null,
              this.storage,
              this.storage.toByteArray(),
              str);
      this.flagsProvider = provider;
      this.configProvider = provider2;
      this.snapshotSource = clientIdRegistry;
      this.scheduler = scheduledExecutor;
      this.listenerRegistry = provider3;
      // The first log source is the caller-supplied name; the other three are fixed.
      this.logSourceNames = new String[] {str, "GMM_PRIMES", "LE", "GMM_REALTIME_COUNTERS"};
      this.clientProvider = provider4;
      this.activeClients = new ArrayList();
    } catch (Throwable th) {
      if (traceSectionBeginSection != null) {
        try {
          traceSectionBeginSection.close();
        } catch (Throwable th2) {
          ThrowableUtil.addSuppressed(th, th2);
        }
      }
      throw th;
    }
    if (traceSectionBeginSection != null) {
      traceSectionBeginSection.close();
    }
  }

  private void registerPhenotype() {
    TraceSection traceSectionBeginSection =
        Trace.beginSection("BasicClearcutControllerImpl.phenotypeRegister");
    if (traceSectionBeginSection != null) {
      traceSectionBeginSection.close();
    }
  }

  public final synchronized List<Integer> getExperiments() {
    ImmutableList<Integer> immutableListSnapshot = this.snapshotSource.snapshot();
    // A changed snapshot invalidates only the full list; the flags-and-config part is kept.
    if (!immutableListSnapshot.equals(this.lastSnapshot)) {
      this.cachedExperiments = null;
      this.lastSnapshot = immutableListSnapshot;
    }
    if (this.experiments == null) {
      // Built once and kept until the event-bus listener replaces it; later flag or config changes
      // are not re-read here.
      this.experiments = mergeLists(this.flagsProvider.get().payload, this.configProvider.get().experiments);
    }
    if (this.cachedExperiments == null) {
      // Order is flags payload, client config, snapshot, installer flags, with duplicates kept:
      // experiments [1, 2], snapshot [3] and installer flags [2] give [1, 2, 3, 2].
      this.cachedExperiments =
          mergeLists(
              mergeLists(this.experiments, this.lastSnapshot),
              InstallerChecker.getInstallerFlags(this.application));
    }
    return this.cachedExperiments;
  }

  public final void addFailureCallback(Runnable runnable) {
    this.failureCallbacks.add(runnable);
  }

  public final void flushAll() {
    TraceSection traceSectionBeginSection =
        Trace.beginSection("BasicClearcutControllerImpl.flushAll");
    // An exception from any flush skips the remaining flushes and is rethrown after the trace
    // section closes.
    try {
      // values() covers every category, so this also creates groups for categories never used,
      // seeding them with the default bytes before flushing them.
      for (MetricCategory metricCategory : MetricCategory.values()) {
        flushCounter(this.countersMap.getCounter(metricCategory).flusher);
      }
      Iterator<Supplier<EventLogger>> it = this.flushables.iterator();
      while (it.hasNext()) {
        // Suppliers are asked at flush time; a null logger is skipped.
        EventLogger eventLoggerCreate = it.next().create();
        if (eventLoggerCreate != null) {
          eventLoggerCreate.flush();
        }
      }
    } catch (Throwable th) {
      if (traceSectionBeginSection != null) {
        try {
          traceSectionBeginSection.close();
        } catch (Throwable th2) {
          ThrowableUtil.addSuppressed(th, th2);
        }
      }
      throw th;
    }
    if (traceSectionBeginSection != null) {
      traceSectionBeginSection.close();
    }
  }

  public final ListenableFuture<Void> flushAsync(Executor executor) {
    // Futures are keyed by category or by logger; if two suppliers return the same logger, the
    // later future replaces the earlier one and only it is awaited.
    ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
    for (MetricCategory metricCategory : MetricCategory.values()) {
      concurrentHashMap.put(
          metricCategory,
          flushWithTimeout(
              Checks.checkNotNull(this.countersMap.getCounter(metricCategory).flusher.delegate)));
    }
    Iterator<Supplier<EventLogger>> it = this.flushables.iterator();
    while (it.hasNext()) {
      EventLogger eventLoggerCreate = it.next().create();
      if (eventLoggerCreate != null) {
        concurrentHashMap.put(eventLoggerCreate, flushWithTimeout(eventLoggerCreate));
      }
    }
    // Combines the flush futures and maps the result to Void on the given executor; each flush
    // already carries its own two-second timeout.
    ListenableFuture futureTransform =
        FutureTransforms.combineAll(concurrentHashMap.values())
            .transform(NullCallable.INSTANCE, executor);
    if (!this.flushCallbacks.isEmpty()) {
      // Listeners run once the combined future completes, whether it succeeded or failed, so flush
      // callbacks run in both cases.
      futureTransform.addListener(
          new Runnable() {
            @Override
            public final void run() {
              for (Runnable runnable : ClearcutController.this.flushCallbacks) {
                runnable.run();
              }
            }
          },
          executor);
    }
    return futureTransform;
  }

  public final void addFlushCallback(Runnable runnable) {
    this.flushCallbacks.add(runnable);
  }

  private static void flushCounter(MetricsGroup metricsGroup) {
    TraceSection traceSectionBeginSection =
        Trace.beginSection("BasicClearcutControllerImpl.flush");
    try {
      // The group's logger must be set, or the non-null check throws before anything is flushed.
      EventLogger eventLoggerCheckNotNull = Checks.checkNotNull(metricsGroup.delegate);
      if (Logger2.DEBUG.isLoggable()) {
        eventLoggerCheckNotNull.pendingEvents().isEmpty();
      }
      eventLoggerCheckNotNull.flush();
    } catch (Throwable th) {
      if (traceSectionBeginSection != null) {
        try {
          traceSectionBeginSection.close();
        } catch (Throwable th2) {
          ThrowableUtil.addSuppressed(th, th2);
        }
      }
      throw th;
    }
    if (traceSectionBeginSection != null) {
      traceSectionBeginSection.close();
    }
  }

  private ListenableFuture<LogResponse> flushWithTimeout(EventLogger eventLogger) {
    // Each flush gets a 2000 ms limit on the scheduler, so one stalled logger cannot hold the
    // combined future in flushAsync beyond that.
    ListenableFuture listenableFutureWithTimeout =
        FutureUtils.withTimeout(
            FutureAdapters.fromCallbackFuture(eventLogger.flush()),
            2000L,
            TimeUnit.MILLISECONDS,
            this.scheduler);
    FutureTransforms.addCallback(
        listenableFutureWithTimeout,
        new FutureCallback<LogResponse>() {
          @Override
          public final void onFailure(Throwable th) {
            // Only a ClearcutException carrying NOT_AVAILABLE runs the failure callbacks; any
            // other failure and every success are ignored.
            if ((th instanceof ClearcutException)
                && LogResponse.NOT_AVAILABLE.equals(((ClearcutException) th).response)) {
              Iterator<Runnable> it = ClearcutController.this.failureCallbacks.iterator();
              while (it.hasNext()) {
                it.next().run();
              }
            }
          }

          @Override
          public final void onSuccess(LogResponse logResponse) {}
        },
        this.scheduler);
    return listenableFutureWithTimeout;
  }

  /**
   * Concatenates in order into a new mutable list, treating null as empty and keeping duplicates:
   * [1, 2] and null give [1, 2]; [1] and [1, 3] give [1, 1, 3].
   */
  public static List<Integer> mergeLists(List<Integer> list, List<Integer> list2) {
    ArrayList arrayList = new ArrayList();
    if (list != null) {
      arrayList.addAll(list);
    }
    if (list2 != null) {
      arrayList.addAll(list2);
    }
    return arrayList;
  }

  public final void addFlushable(Supplier<EventLogger> supplier) {
    this.flushables.add(supplier);
  }

  public final void addStartCallback(Runnable runnable) {
    this.startCallbacks.add(runnable);
  }

  @Override
  public void startTimer(MetricDefinitions.ServiceType serviceType) {
    TraceSection traceSectionBeginSection =
        Trace.beginSection("BasicClearcutControllerImpl.onStart");
    try {
      boolean zIsEmpty = false;
      // The membership change and first-start setup happen under the lock, so two concurrent first
      // starts cannot both register the listener; callbacks run after the lock is released.
      synchronized (this) {
        if (this.activeClients.isEmpty()) {
          zIsEmpty = true;
        }
        this.activeClients.add(serviceType);
        if (zIsEmpty) {
          EventSubscriber.registerSubscriber(this.listenerRegistry.get(), this.eventListener);
          long j = this.flagsProvider.get().source;
          // The flag value is an interval in seconds, and zero or negative disables periodic
          // flushing; with 60, flushes run 60 s after start and every 60 s after that.
          if (j > 0) {
            this.flushTask =
                this.scheduler.scheduleAtFixedRate(
                    new Runnable() {
                      @Override
                      public final void run() {
                        flushForReason(FlushReason.PERIODIC_FLUSH);
                      }
                    },
                    j,
                    j,
                    TimeUnit.SECONDS);
          }
        }
      }
      if (zIsEmpty) {
        Iterator<Runnable> it = this.startCallbacks.iterator();
        while (it.hasNext()) {
          it.next().run();
        }
        registerPhenotype();
      }
    } catch (Throwable th) {
      if (traceSectionBeginSection != null) {
        try {
          traceSectionBeginSection.close();
        } catch (Throwable th2) {
          ThrowableUtil.addSuppressed(th, th2);
        }
      }
      throw th;
    }
    if (traceSectionBeginSection != null) {
      traceSectionBeginSection.close();
    }
  }

  @Override
  public void stopTimer(MetricDefinitions.ServiceType serviceType) {
    boolean zIsEmpty = false;
    synchronized (this) {
      // Removes one occurrence, and teardown happens only when that removal empties the list, so a
      // type started twice needs two stops, and stopping an unstarted type does nothing.
      if (this.activeClients.remove(serviceType) && this.activeClients.isEmpty()) {
        zIsEmpty = true;
      }
      if (zIsEmpty) {
        this.listenerRegistry.get().unregister(this.eventListener);
        ScheduledTask<?> scheduledTask = this.flushTask;
        if (scheduledTask != null) {
          // Cancels without interrupting a flush already running; clearing the field lets the next
          // first start schedule a new task.
          scheduledTask.cancel(false);
          this.flushTask = null;
        }
      }
    }
    if (zIsEmpty) {
      Iterator<Runnable> it = this.stopCallbacks.iterator();
      while (it.hasNext()) {
        it.next().run();
      }
      flushAll();
    }
  }

  @Override
  public final void registerCallback(
      MetricDefinitions.ExperimentFlag experimentFlag, Callback callback) {
    TraceSection traceSectionBeginSection =
        Trace.beginSection("BasicClearcutControllerImpl.updateDimensions");
    try {
      // Applies the callback to the dimensions of every category the flag lists, one entry at a
      // time, each entry under its own lock.
      Iterator<MetricCategory> it = experimentFlag.featureTypes.iterator();
      while (it.hasNext()) {
        this.countersMap.getCounter(it.next()).update(callback);
      }
    } catch (Throwable th) {
      if (traceSectionBeginSection != null) {
        try {
          traceSectionBeginSection.close();
        } catch (Throwable th2) {
          ThrowableUtil.addSuppressed(th, th2);
        }
      }
      throw th;
    }
    if (traceSectionBeginSection != null) {
      traceSectionBeginSection.close();
    }
  }

  /**
   * Pairs a category's group with the dimensions it logs; update keeps the group's bytes in step
   * with counterStore.
   */
  public static final class CounterEntry {
    public final MetricsGroup flusher;
    private SessionStateProto.ClientState counterStore;

    public CounterEntry(
        MetricsGroup metricsGroup, SessionStateProto.ClientState clientState, byte[] bArr) {
      this.counterStore = clientState;
      this.flusher = metricsGroup;
      metricsGroup.writeBytes(bArr);
    }

    /**
     * Builds from the current state, lets the callback edit the builder, then stores and writes
     * the result, so successive updates accumulate; the lock keeps concurrent updates from losing
     * each other's edits.
     */
    public final synchronized void update(Callback callback) {
      SessionStateProto.ClientState.Builder builder =
          (SessionStateProto.ClientState.Builder)
              SessionStateProto.ClientState.DEFAULT_INSTANCE.createBuilder(this.counterStore);
      callback.onResult(builder);
      SessionStateProto.ClientState clientState = (SessionStateProto.ClientState) builder.build();
      this.counterStore = clientState;
      this.flusher.writeBytes(clientState.toByteArray());
    }
  }

  public final class EventBusListener {
    public final void onParametersUpdated(ClientBindings clientBindings) {
      TraceSection traceSectionBeginSection =
          Trace.beginSection("EventBusListener.onParametersUpdated");
      try {
        // The merged list is built outside the lock, and only the comparison and assignment are
        // locked; an unchanged list still replaces the field but neither clears the cache nor
        // flushes.
        boolean z = false;
        List<Integer> listMergeLists =
            mergeLists(
                clientBindings.options.payload, clientBindings.clock.experiments);
        synchronized (ClearcutController.this) {
          if (!listMergeLists.equals(ClearcutController.this.experiments)) {
            z = true;
            ClearcutController.this.cachedExperiments = null;
          }
          ClearcutController.this.experiments = listMergeLists;
        }
        // A change is counted as a flush reason and then flushes every group, outside the lock.
        if (z) {
          ((IndexedMetric) readCounter(ExceptionalCounters.flushReason))
              .increment(FlushReason.FLUSH_ON_EXPERIMENTS_CHANGED.code);
          flushAll();
        }
      } catch (Throwable th) {
        if (traceSectionBeginSection != null) {
          try {
            traceSectionBeginSection.close();
          } catch (Throwable th2) {
            ThrowableHelper.addSuppressed(th, th2);
          }
        }
        throw th;
      }
      if (traceSectionBeginSection != null) {
        traceSectionBeginSection.close();
      }
    }
  }

  /**
   * Lazily maps each category to its entry; all entries share the same logger provider, log source
   * name, dimensions and seed bytes.
   */
  public static final class CountersMap {
    private final Provider<ClearcutLogger> loggerProvider;
    private final Map<MetricCategory, CounterEntry> counters;
    private final SessionStateProto.ClientState clientState;
    private final byte[] initialBytes;
    private final String logSourceName;

    public CountersMap(
        Provider<ClearcutLogger> provider,
        Map<MetricCategory, CounterEntry> map,
        SessionStateProto.ClientState clientState,
        byte[] bArr,
        String str) {
      TraceSection traceSectionBeginSection =
          Trace.beginSection("BasicClearcutControllerImpl - CountersMap init()");
      try {
        this.loggerProvider = provider;
        this.counters = EnumMaps.newEnumMap(MetricCategory.class);
        this.clientState = clientState;
        this.initialBytes = bArr;
        this.logSourceName = str;
      } catch (Throwable th) {
        if (traceSectionBeginSection != null) {
          try {
            traceSectionBeginSection.close();
          } catch (Throwable th2) {
            SuppressionHelper.addSuppressed(th, th2);
          }
        }
        throw th;
      }
      if (traceSectionBeginSection != null) {
        traceSectionBeginSection.close();
      }
    }

    /**
     * Synchronized so that each category gets exactly one entry, even when first requests arrive
     * concurrently.
     */
    public final synchronized CounterEntry getCounter(MetricCategory metricCategory) {
      CounterEntry counterEntry;
      counterEntry = this.counters.get(metricCategory);
      if (counterEntry == null) {
        counterEntry =
            new CounterEntry(
                new MetricsGroup(
                    new EventLogger(
                        this.loggerProvider.get(), this.logSourceName, Integer.MAX_VALUE)),
                this.clientState,
                this.initialBytes);
        this.counters.put(metricCategory, counterEntry);
      }
      return counterEntry;
    }
  }

  /**
   * attach passes the metric's delegate, which must be non-null, to the tracker's flushTo, and
   * flush takes the tracker's current delta.
   */
  public static final class ClearcutTimer implements Listener {
    private final ElapsedTracker tracker;

    public ClearcutTimer(ElapsedTracker elapsedTracker) {
      this.tracker = elapsedTracker;
    }

    @Override
    public final void attach(EventMetric eventMetric) {
      ElapsedTracker elapsedTracker = this.tracker;
      elapsedTracker.flushTo(Checks.checkNotNull(eventMetric.delegate));
    }

    @Override
    public final void flush() {
      this.tracker.takeDelta();
    }
  }

  /**
   * The record methods pass this sink to MetricHelper, which does the recording.
   */
  @Override
  public final void recordBoolean(MetricDefinitions.BooleanMetric booleanMetric, boolean z) {
    MetricHelper.recordBoolean(this, booleanMetric, z);
  }

  @Override
  public final void recordLong(MetricDefinitions.SmallCountMetric smallCountMetric, long j) {
    MetricHelper.recordLong(this, smallCountMetric, j);
  }

  @Override
  public final void recordIntPair(MetricDefinitions.CountMetric countMetric, int i, int i2) {
    MetricHelper.recordIntPair(this, countMetric, i, i2);
  }

  @Override
  public final void recordLongPair(
      MetricDefinitions.HistogramMetric histogramMetric, long j, long j2) {
    MetricHelper.recordLongPair(this, histogramMetric, j, j2);
  }
}
