/*
 * Reports map lifecycle timings, event batches and renderer state to logging. create builds a
 * CounterBatcher whose template comes from buildClientInfo and whose batches go to reportEvents,
 * plus a DelayedTask over MapsCounters, but only when createCounterFactory returns a logger;
 * otherwise both stay null. The mark methods store clock times that the matching report methods
 * subtract, recording the elapsed value on the executor through the supplied CounterSet. The
 * static renderer references are shared by all instances: initRenderer fills them once, and
 * reportEvents defers logging on them when the detach flag is on.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger.LogEventBuilder;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoProto.ClientInfo;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoProto.ClientInfo.ClientInfoBuilder;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoProto.ClientInfo.DeviceType;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoProto.ClientInfo.RendererType;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoRpc;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoType;
import com.google.android.libraries.navigation.internal.clock.DefaultClock;
import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.counters.CounterSet;
import com.google.android.libraries.navigation.internal.device.DeviceInfo;
import com.google.android.libraries.navigation.internal.device.PackageFlags;
import com.google.android.libraries.navigation.internal.events.MapsEventsProto.MapsEventLog.MapsEvent;
import com.google.android.libraries.navigation.internal.aha.BugFixFlags;
import com.google.android.libraries.navigation.internal.aha.EventsCorrelationFlags;
import com.google.android.libraries.navigation.internal.observe.Observable;
import com.google.android.libraries.navigation.internal.observe.ResultCallback;
import com.google.android.libraries.navigation.internal.packageinfo.PackageInfos;
import com.google.android.libraries.navigation.internal.render.RendererProvider;
import com.google.android.libraries.navigation.internal.render.RendererProviders;
import com.google.android.libraries.navigation.internal.render.RendererResult;
import com.google.android.libraries.navigation.internal.rpc.ClientInfoService;
import com.google.android.libraries.navigation.internal.stats.BucketBounds;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.util.DeviceFlags;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.util.PackageNames;
import com.google.android.libraries.navigation.internal.verify.LogVerifiers;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public class MapsMetricsReporter {
    private static final String TAG = "gp";
    private static final Clock2 CLOCK = new DefaultClock();
    /**
     * Latest renderer result observable, republished by the provider listener; null until
     * initRenderer installs a provider.
     */
    private static final AtomicReference<Observable<RendererResult>> rendererRef = new AtomicReference<>(null);
    /**
     * Holds the single RendererProvider, set only by the initRenderer call whose compareAndSet
     * from null succeeds.
     */
    private static final AtomicReference<RendererProvider> factoryRef = new AtomicReference<>(null);
    /**
     * Clock time stored by markPaused; stays 0 until it runs with a CounterSet available.
     */
    private long pauseTime;
    /**
     * Clock time stored by markResumed, under the same condition.
     */
    private long resumeTime;
    @Nullable
    private final CounterBatcher counterBatcher;
    private final Clock2 clock;
    @Nullable
    private final DelayedTask frameTimer;
    private final ExecutorService executor;
    private final Supplier<CounterSet> counterSupplier;
    private final PermissionChecker sessionProvider;
    private final TierSource settings;

    @VisibleForTesting
    private MapsMetricsReporter(@Nullable CounterBatcher counterBatcher2, @Nullable DelayedTask frameTimer2, Supplier<CounterSet> counterSupplier2, TierSource settings2, ExecutorService executor2, Clock2 clock2, PermissionChecker sessionProvider2) {
        this.counterBatcher = counterBatcher2;
        this.frameTimer = frameTimer2;
        this.counterSupplier = counterSupplier2;
        this.settings = settings2;
        this.executor = executor2;
        this.clock = clock2;
        this.sessionProvider = sessionProvider2;
    }

    /**
     * Measures from markPaused: marked at 1000 ms and reported at 1250 ms gives elapsed 250, and
     * if no mark was stored, elapsed is the raw clock reading.
     */
    public final void reportPaused() {
        DelayedTask delayedTask = this.frameTimer;
        if (delayedTask != null) {
            delayedTask.requestStop();
        }
        if (this.counterSupplier.get() != null) {
            long elapsed = this.clock.millis() - this.pauseTime;
            // elapsed is taken on the caller's thread, while the CounterSet is fetched again and
            // written on the executor.
            this.executor.execute(() -> this.counterSupplier.get().recordPaused(elapsed, CounterDimensions.create(this.settings, null, this.sessionProvider.getMinVersion())));
        }
    }

    /**
     * Counterpart of reportPaused, measuring from resumeTime and asking the frame timer to flush
     * instead of stop.
     */
    public final void reportResumed() {
        DelayedTask delayedTask = this.frameTimer;
        if (delayedTask != null) {
            delayedTask.requestFlush();
        }
        if (this.counterSupplier.get() != null) {
            long elapsed = this.clock.millis() - this.resumeTime;
            this.executor.execute(() -> this.counterSupplier.get().recordResumed(elapsed, CounterDimensions.create(this.settings, null, this.sessionProvider.getMinVersion())));
        }
    }

    /**
     * Forwards only to the frame timer's flushIfIdle; counter timings are unaffected.
     */
    public final void flush() {
        DelayedTask delayedTask = this.frameTimer;
        if (delayedTask != null) {
            delayedTask.flushIfIdle();
        }
    }

    public final void markPaused() {
        DelayedTask delayedTask = this.frameTimer;
        if (delayedTask != null) {
            delayedTask.requestRetry();
        }
        // The time is stored only when a CounterSet exists, matching the check in reportPaused.
        if (this.counterSupplier.get() != null) {
            this.pauseTime = this.clock.millis();
        }
    }

    public final void markResumed() {
        DelayedTask delayedTask = this.frameTimer;
        if (delayedTask != null) {
            delayedTask.requestSync();
        }
        if (this.counterSupplier.get() != null) {
            this.resumeTime = this.clock.millis();
        }
    }

    /**
     * Returns null when DeviceInfo reports a version below 7300000; callers treat null as
     * switching the matching counters or batcher off.
     */
    @Nullable
    private static ClearcutLogger createCounterFactory(Context context, String logName) {
        if (DeviceInfo.INSTANCE.getVersion(context) < 7300000) {
            return null;
        }
        return ClearcutLogger.newBuilder(context, logName).build();
    }

    @Nullable
    public static Observable<RendererResult> getRendererInfo() {
        return rendererRef.get();
    }

    /**
     * Returns null when no logger is available for GMM_REALTIME_COUNTERS, otherwise a GatedService
     * over it.
     */
    @Nullable
    public static CounterSet createRealtimeCounters(Context context, TierSource settings2, ExecutorService executor2) {
        ClearcutLogger factory = createCounterFactory(context, "GMM_REALTIME_COUNTERS");
        if (factory == null) {
            return null;
        }
        return createCounters(context, settings2, executor2, factory);
    }

    @VisibleForTesting
    private static CounterSet createCounters(Context context, TierSource settings2, ExecutorService executor2, ClearcutLogger factory) {
        // The transformer calls getBucketBounds each time it is invoked, so it reads the settings'
        // current config rather than the config at creation.
        factory.addTransformer(builder -> builder.setBucketBounds(getBucketBounds(settings2)));
        return new GatedService(context, CLOCK, executor2, factory);
    }

    /**
     * Fills a fresh ClientInfo field by field; each write first ensures the builder owns a mutable
     * instance, then sets the field and ORs its presence bit into bits.
     */
    @VisibleForTesting
    private static ClientInfo buildClientInfo(Context parent, String modeId, PermissionChecker sessionProvider2, PackageFlags packages, DeviceInfo deviceInfo, int batteryLevel, @Nullable UUID buildId) {
        int renderer;
        ClientInfoBuilder builder = (ClientInfoBuilder) ClientInfo.DEFAULT_INSTANCE.createBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ClientInfo clientInfo = (ClientInfo) builder.instance;
        // Fixed values: sdkVersion "3.1.0" with bit 2 and rendererType 1 with bit 1;
        // CounterBatcher increments that rendererType for repeated events.
        clientInfo.bits |= 2;
        clientInfo.sdkVersion = "3.1.0";
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ClientInfo clientInfo2 = (ClientInfo) builder.instance;
        clientInfo2.bits |= 1;
        clientInfo2.rendererType = 1;
        // buildId is added, with bit 4194304, only when events correlation is enabled and an id
        // was passed.
        if (EventsCorrelationFlags.isEventsCorrelationEnabled() && buildId != null) {
            String buildIdString = buildId.toString();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientInfo clientInfo3 = (ClientInfo) builder.instance;
            Objects.requireNonNull(buildIdString);
            clientInfo3.bits |= 4194304;
            clientInfo3.buildId = buildIdString;
        }
        // Map the renderer mode letter to its renderer type.
        char c = 65535;
        // A one-letter string hashes to its char code, so 71, 72, 76 and 80 are G, H, L and P;
        // equals still confirms the match, and 65535 stays as the no-match marker.
        int hashCode = modeId.hashCode();
        if (hashCode != 71) {
            if (hashCode == 72) {
                if (modeId.equals("H")) {
                    c = 1;
                }
            } else if (hashCode != 76) {
                if (hashCode == 80 && modeId.equals("P")) {
                    c = 3;
                }
            } else {
                if (modeId.equals("L")) {
                    c = 2;
                }
            }
        } else if (modeId.equals("G")) {
            c = 0;
        }
        // G, H, L and P map to GMM6, HENNA, LITE_MODE and PHOENIX; any other string, including
        // empty or multi-letter ones, gives UNKNOWN_RENDERER.
        if (c == 0) {
            renderer = RendererType.GMM6.number;
        } else if (c == 1) {
            renderer = RendererType.HENNA.number;
        } else if (c == 2) {
            renderer = RendererType.LITE_MODE.number;
        } else if (c == 3) {
            renderer = RendererType.PHOENIX.number;
        } else {
            renderer = RendererType.UNKNOWN_RENDERER.number;
        }
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ClientInfo clientInfo4 = (ClientInfo) builder.instance;
        // The chosen renderer number is stored in screenWidth with bit 4.
        clientInfo4.screenWidth = renderer;
        clientInfo4.bits |= 4;
        // The app's own package name feeds appName, the versionCode from its PackageInfo (stored
        // in screenHeight), the PackageNames lookup (stored in model) and the PackageFlags check.
        String name = parent.getPackageName();
        PackageInfo pkg = PackageInfos.get(parent, name);
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ClientInfo clientInfo5 = (ClientInfo) builder.instance;
        Objects.requireNonNull(name);
        clientInfo5.bits |= 8;
        clientInfo5.appName = name;
        int version = pkg.versionCode;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ClientInfo clientInfo6 = (ClientInfo) builder.instance;
        clientInfo6.bits |= 16;
        clientInfo6.screenHeight = version;
        String phone = PackageNames.lookup(parent, name);
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ClientInfo clientInfo7 = (ClientInfo) builder.instance;
        // requireNonNull makes a null lookup result throw NullPointerException rather than store
        // null.
        Objects.requireNonNull(phone);
        clientInfo7.bits |= 256;
        clientInfo7.model = phone;
        // Wearable takes precedence over tablet, and any other device is recorded as PHONE, so
        // osVersion with bit 512 is always set.
        if (DeviceFlags.isWearable) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientInfo clientInfo8 = (ClientInfo) builder.instance;
            clientInfo8.osVersion = DeviceType.WEARABLE.number;
            clientInfo8.bits |= 512;
        } else if (DeviceFlags.isTablet) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientInfo clientInfo9 = (ClientInfo) builder.instance;
            clientInfo9.osVersion = DeviceType.TABLET.number;
            clientInfo9.bits |= 512;
        } else {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientInfo clientInfo10 = (ClientInfo) builder.instance;
            clientInfo10.osVersion = DeviceType.PHONE.number;
            clientInfo10.bits |= 512;
        }
        boolean isTablet = packages.contains(name);
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ClientInfo clientInfo11 = (ClientInfo) builder.instance;
        clientInfo11.bits |= 2048;
        clientInfo11.isTablet = isTablet;
        // screenDensity takes the PermissionChecker's apiLevel and orientation the DeviceInfo
        // version, with bits 32 and 64.
        int density = sessionProvider2.apiLevel;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ClientInfo clientInfo12 = (ClientInfo) builder.instance;
        clientInfo12.bits |= 32;
        clientInfo12.screenDensity = density;
        int rotation = deviceInfo.getVersion(parent);
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ClientInfo clientInfo13 = (ClientInfo) builder.instance;
        clientInfo13.bits |= 64;
        clientInfo13.orientation = rotation;
        // Zero means no battery level, so the field and bit 131072 stay unset; create always
        // passes 0.
        if (batteryLevel != 0) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientInfo clientInfo14 = (ClientInfo) builder.instance;
            clientInfo14.bits |= 131072;
            clientInfo14.batteryLevel = batteryLevel;
        }
        return (ClientInfo) builder.build();
    }

    /**
     * Calls initRenderer first so renderer references can exist before any batch reaches
     * reportEvents.
     */
    public static MapsMetricsReporter create(Context parent, PermissionChecker sessionProvider2, String modeId, Supplier<CounterSet> counters, TierSource settings2, ExecutorService executor2, @Nullable UUID buildId) {
        DelayedTask delayedTask;
        CounterBatcher batcher;
        initRenderer(parent, false);
        ClearcutLogger factory = createCounterFactory(parent, "MAPS_API");
        // Without a logger both batcher and delayedTask are null, turning record and every frame
        // timer call into no-ops.
        if (factory != null) {
            MapsCounters monitor = MapsCounters.create(factory);
            sessionProvider2.getMinVersion();
            Logs.isLoggable(TAG, 3);
            // The batcher calls this supplier on its first drain and keeps the result; batches are
            // logged through reportEvents with this logger.
            batcher = CounterBatcher.create(
                    () -> buildClientInfo(parent, modeId, sessionProvider2, PackageFlags.getInstance(parent), DeviceInfo.INSTANCE, 0, buildId),
                    list -> reportEvents(parent, list, factory),
                    2000);
            // The DelayedTask is built over the MapsCounters that share this logger.
            delayedTask = DelayedTask.create(monitor, 30000);
        } else {
            batcher = null;
            delayedTask = null;
        }
        return new MapsMetricsReporter(batcher, delayedTask, counters, settings2, executor2, CLOCK, sessionProvider2);
    }

    /**
     * Synchronized on this reporter; when no batcher exists the event is dropped.
     */
    public final synchronized void record(MapsEvent event) {
        if (Logs.isLoggable(TAG, 3)) {
            String.valueOf(event);
        }
        CounterBatcher counterBatcher2 = this.counterBatcher;
        if (counterBatcher2 != null) {
            counterBatcher2.enqueue(event);
        }
    }

    /**
     * Does nothing unless the detach flag is on; only the call that swaps null for a new provider
     * publishes its result and registers a listener that republishes on every change.
     */
    public static void initRenderer(Context context, boolean z) {
        if (BugFixFlags.isDetachSurfaceViewEnabled()) {
            AtomicReference<RendererProvider> atomicReference = factoryRef;
            if (AtomicRefs.compareAndSet(atomicReference, null, RendererProviders.create(context))) {
                RendererProvider rendererProvider = atomicReference.get();
                rendererRef.set(rendererProvider.getResult());
                rendererProvider.addListener(() -> rendererRef.set(rendererProvider.getResult()));
            }
        }
    }

    /**
     * Logs each entry with a LogVerifier built from one ClientInfoService shared by the batch.
     * With the detach flag on, logging waits for a renderer result and happens only if it
     * succeeds, and if no observable is published yet the entry is not logged.
     */
    @VisibleForTesting
    private static void reportEvents(Context parent, List<ClientInfo> events, ClearcutLogger logger) {
        ClientInfoService rpcService = ClientInfoRpc.create(ClientInfoType.DEFAULT);
        for (ClientInfo event : events) {
            if (BugFixFlags.isDetachSurfaceViewEnabled()) {
                AtomicReference<Observable<RendererResult>> atomicReference = rendererRef;
                Observable<RendererResult> observable = atomicReference.get();
                if (observable != null) {
                    observable.addCallback((ResultCallback<RendererResult>) rendererResult -> {
                        if (rendererResult.isSuccess()) {
                            LogEventBuilder builder = logger.newLogEventBuilder(event);
                            builder.logVerifier = LogVerifiers.create(parent, rpcService);
                            builder.log();
                            Logs.isLoggable(TAG, 4);
                            return;
                        }
                        Logs.isLoggable(TAG, 4);
                    });
                }
            } else {
                LogEventBuilder builder = logger.newLogEventBuilder(event);
                builder.logVerifier = LogVerifiers.create(parent, rpcService);
                builder.log();
            }
        }
    }

    private static int[] getBucketBounds(TierSource settings2) {
        // A null config yields an empty bounds array rather than failing.
        if (settings2.config == null) {
            return new int[0];
        }
        return BucketBounds.toArray(settings2.config.buckets);
    }
}
