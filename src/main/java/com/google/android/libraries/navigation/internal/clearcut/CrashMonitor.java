/*
 * Records application crashes in two phases so they can be reported after the process dies. When a
 * crash happens, handleCrash writes an empty marker file and the current ClientState dimensions
 * into a no-backup directory that is separate for each process. Later, checkPendingCrash runs as a
 * start callback of the controller: it finds the marker, reloads the dimensions, deletes both
 * files and logs and flushes the crash event. When the NO_DELAY sentinel is passed, or no marker
 * exists after trying to create one and force is false, the crash is logged and flushed
 * immediately instead. Marker and dimensions file names come from a KeyStrategy, and every file
 * operation goes through one lazily created FileStore.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;
import android.util.AtomicFile;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.lazy.Provider;
import com.google.android.libraries.navigation.internal.counters.CounterProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.message.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.message.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.metrics2.ClientMetrics;
import com.google.android.libraries.navigation.internal.metrics2.ExceptionalCounters;
import com.google.android.libraries.navigation.internal.metrics2.FlushReason;
import com.google.android.libraries.navigation.internal.events.LogEventBuilder;
import com.google.android.libraries.navigation.internal.io.ByteFiles;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.routing.SessionStateProto.ClientState;
import com.google.android.libraries.navigation.internal.util.AppStorage;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;
import com.google.android.libraries.navigation.internal.wr.ThreadChecker;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class CrashMonitor {
    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/nh/av");
    /**
     * Volatile so that the double-checked locking in getStore publishes a fully built FileStore to
     * other threads.
     */
    private volatile FileStore store;
    private final Application application;
    private final ClearcutController registry;
    private final ScheduledExecutor executor;
    /**
     * Thread checker consulted to decide whether crash work must be moved off the main thread.
     */
    private final Provider<ThreadChecker> metricsProvider;
    /**
     * Supplies the log event builder for crash events; recordEvent requires getCounters(true) to
     * return non-null.
     */
    private final CounterProvider settingsProvider;
    private final Provider<NavigationContext> appStateProvider;
    private final Clock2 clock;
    /**
     * Process information: whether this is the main process, whether the app is in the foreground,
     * and the current process name.
     */
    private final ProcessInfoFetcher settingsStore;
    private final PlainKeyStrategy plainStrategy;
    private final ProcessAwareKeyStrategy processStrategy;

    /**
     * File names for one crash kind: the empty marker file and the file holding the serialized
     * dimensions.
     */
    public static final class KeyPair {
        public final String key;
        public final String dimensionsKey;

        public KeyPair(String key, String dimensionsKey) {
            this.key = key;
            this.dimensionsKey = dimensionsKey;
        }
    }

    public interface KeyStrategy {
        KeyPair getKeys(boolean oom);

        /**
         * Sentinel meaning "report now, do not write a marker"; handleCrash compares against it by
         * reference, and calling getKeys on it throws.
         */
        KeyStrategy NO_DELAY = new NoDelayStrategy();
    }

    /**
     * Pairs each logged event name with the file name that stores the time that event was last
     * logged.
     */
    public enum CrashEvent {
        FOREGROUND_APP_START("ApplicationProcessStarted", "realtime_monitoring_app_start_last_timestamp"),
        APPLICATION_PROCESS_CRASHED("ApplicationProcessCrashed", "realtime_monitoring_crash_last_timestamp");
        
        public final String eventName;
        public final String timestampKey;

        private CrashEvent(String eventName, String timestampKey) {
            this.eventName = eventName;
            this.timestampKey = timestampKey;
        }
    }

    /**
     * Persists a single long per file, read and written through AtomicFile.
     */
    public static class TimestampStore {
        private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/nh/av$f");
        private final File dir;
        private final String fileName;

        public TimestampStore(File file, String fileName) {
            this.dir = file;
            this.fileName = fileName;
        }

        /**
         * Returns absent when the file is missing, unreadable or shorter than eight bytes, because
         * every IOException, including the EOFException from readLong, ends in the empty catch.
         */
        public Optional<Long> readTimestamp() {
            Optional optional = Absent.INSTANCE;
            try {
                DataInputStream dataInputStream = new DataInputStream(openAtomicFile().openRead());
                try {
                    optional = Optional.of(Long.valueOf(dataInputStream.readLong()));
                } catch (Throwable readError) {
                    try {
                        dataInputStream.close();
                    } catch (Throwable closeError) {
                        ThrowableUtil3.addSuppressedQuietly(readError, closeError);
                    }
                    throw readError;
                }
                dataInputStream.close();
            } catch (IOException unused) {
            }
            return optional;
        }

        /**
         * startWrite/finishWrite let AtomicFile keep the previous value recoverable if the write
         * is cut short; on IOException, failWrite rolls back only when a stream was opened, and
         * the error is otherwise dropped.
         */
        public final void writeTimestamp(long timestamp) {
            AtomicFile openAtomicFile = openAtomicFile();
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = openAtomicFile.startWrite();
                new DataOutputStream(fileOutputStream).writeLong(timestamp);
                openAtomicFile.finishWrite(fileOutputStream);
            } catch (IOException unused) {
                if (fileOutputStream != null) {
                    openAtomicFile.failWrite(fileOutputStream);
                }
            }
        }

        /**
         * A new AtomicFile is built on each call, so no open handle is kept between reads and
         * writes.
         */
        private final AtomicFile openAtomicFile() {
            return new AtomicFile(new File(this.dir, this.fileName));
        }
    }

    public static final class FileStore {
        private final File dir;

        public FileStore(File file) {
            this.dir = file;
        }

        /**
         * The result of delete is ignored; deleting a missing file is harmless.
         */
        public final void delete2(String name) {
            new File(this.dir, name).delete();
        }

        /**
         * Returns true even when the file already existed, because it checks exists() rather than
         * the result of createNewFile.
         */
        public final boolean create(String name) throws IOException {
            File file = new File(this.dir, name);
            file.createNewFile();
            return file.exists();
        }

        /**
         * Returns null both for a missing file and for a read error; a read error is also
         * reported.
         */
        public final byte[] readBytes(String name) {
            File file = new File(this.dir, name);
            if (!file.exists()) {
                return null;
            }
            try {
                return ByteFiles.readBytes(file);
            } catch (IOException e) {
                Diagnostics.reportWithFormat(e, "Failed to read file %s", name);
                return null;
            }
        }

        /**
         * Creates the file if needed, then replaces its contents; returns false if it cannot be
         * created or written.
         */
        public final boolean writeBytes(String name, byte[] bytes) {
            File file = new File(this.dir, name);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    Diagnostics.logWithMessage("Failed writing file " + name, e);
                    return false;
                }
            }
            if (!file.exists()) {
                return false;
            }
            try {
                ByteFiles.write(bytes, file);
                return true;
            } catch (IOException e2) {
                Diagnostics.logWithMessage("Failed writing file " + name, e2);
                return false;
            }
        }

        public final boolean exists2(String name) {
            return new File(this.dir, name).exists();
        }
    }

    public static final class PlainKeyStrategy implements KeyStrategy {
        /**
         * Example: getKeys(true) gives marker "clearcut_crash_oom"; both crash kinds share the
         * dimensions file "clearcut_crash_dimensions".
         */
        public final KeyPair getKeys(boolean oom) {
            return new KeyPair(oom ? "clearcut_crash_oom" : "clearcut_crash", "clearcut_crash_dimensions");
        }
    }

    /**
     * Adds the foreground state to both names, so crashes in the foreground and in the background
     * leave separate files.
     */
    public static final class ProcessAwareKeyStrategy implements KeyStrategy {
        private final ProcessInfoFetcher settings;
        private final KeyStrategy fallback;

        public ProcessAwareKeyStrategy(ProcessInfoFetcher sharedPreferencesManager, KeyStrategy keyStrategy) {
            this.settings = sharedPreferencesManager;
            this.fallback = keyStrategy;
        }

        private static String buildOomKey(boolean oom, boolean foreground) {
            // The boolean is concatenated as text: oom=true and foreground=false give
            // "clearcut_crash_oom_false".
            return (oom ? "clearcut_crash_oom" : "clearcut_crash") + "_" + foreground;
        }

        private static String buildDimensionsKey(boolean foreground) {
            return "clearcut_crash_dimensions_" + foreground;
        }

        /**
         * If the foreground state cannot be fetched, the fallback's names are used, which is why
         * checkPendingCrash also looks up the plain names.
         */
        public final KeyPair getKeys(boolean oom) {
            try {
                boolean isAppForeground = this.settings.isAppForeground();
                return new KeyPair(buildOomKey(oom, isAppForeground), buildDimensionsKey(isAppForeground));
            } catch (ProcessInfoFetcher.ProcessInfoException unused) {
                return this.fallback.getKeys(oom);
            }
        }
    }

    /**
     * Registered as a start callback of the controller, so a pending-crash check is queued on the
     * executor whenever the controller starts.
     */
    public final class FlushTask implements Runnable {
        public final void run() {
            CrashMonitor.this.scheduleCheck();
        }
    }

    public CrashMonitor(Application application, CrashSettings crashSettings, Provider<NavigationContext> appStateProvider, ScheduledExecutor scheduledExecutor, Provider<ThreadChecker> threadCheckerProvider, Clock2 clock, ProcessInfoFetcher processInfoFetcher, CounterProvider counterProvider, ClearcutController clearcutController) {
        this.application = application;
        this.registry = clearcutController;
        this.executor = scheduledExecutor;
        this.metricsProvider = threadCheckerProvider;
        this.settingsProvider = counterProvider;
        this.appStateProvider = appStateProvider;
        this.clock = clock;
        this.settingsStore = processInfoFetcher;
        this.plainStrategy = new PlainKeyStrategy();
        this.processStrategy = new ProcessAwareKeyStrategy(processInfoFetcher, this.plainStrategy);
        // The supplier is registered as a flushable, and FlushTask makes checkPendingCrash run on
        // the executor when the controller starts.
        clearcutController.addFlushable(new CrashStateSupplier(counterProvider));
        clearcutController.addStartCallback(new FlushTask());
    }

    /**
     * Copies clientState and stamps it with the time this event kind was last logged, then records
     * now. Example: the last crash was logged at 1000 and the clock reads 5000, so the payload
     * gets startTimeMillis 1000 and the file then holds 5000. With no file, neither field is set.
     */
    private final ClientState buildDimensions(CrashEvent crashEvent, ClientState clientState) {
        ClientState.Builder builder = (ClientState.Builder) ((ProtoMessage.MessageBuilder) clientState.dynamicMethod(ProtoMessage.ProtoOperation.NEW_BUILDER, null)).mergeFrom(clientState);
        TimestampStore timestampStore = new TimestampStore(getFileDir(), crashEvent.timestampKey);
        Optional<Long> readTimestamp = timestampStore.readTimestamp();
        if (readTimestamp.isPresent()) {
            long longValue = readTimestamp.get().longValue();
            // The direct field writes below need a mutable instance, so the builder copies first
            // instead of changing the proto it was merged from.
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientState state = (ClientState) builder.instance;
            // ORs a fixed flag bit into clientSurface alongside the start time; the other bits are
            // kept.
            state.clientSurface |= 33554432;
            state.startTimeMillis = longValue;
        }
        // Written after the read, even when nothing was read, so the next event of this kind sees
        // the current time.
        timestampStore.writeTimestamp(this.clock.currentTimeMillis());
        return (ClientState) (ProtoMessage) builder.build();
    }

    /**
     * Double-checked locking: the lock is taken only while store is still null, and a second check
     * stops two threads from each creating a store.
     */
    private final FileStore getStore() {
        if (this.store == null) {
            synchronized (this) {
                if (this.store == null) {
                    this.store = new FileStore(getFileDir());
                }
            }
        }
        return this.store;
    }

    /**
     * Gives a fresh builder from the controller's default dimensions on each call;
     * checkPendingCrash uses it to throw away a failed merge.
     */
    private final ClientState.Builder getDimensionsBuilder() {
        ClientState clientState = this.registry.defaultDimensions;
        return (ClientState.Builder) ((ProtoMessage.MessageBuilder) clientState.dynamicMethod(ProtoMessage.ProtoOperation.NEW_BUILDER, null)).mergeFrom(clientState);
    }

    /**
     * The main process uses the no-backup directory itself; other processes use a subdirectory
     * named after the process, so their markers never collide. The mkdirs and mkdir results are
     * not checked.
     */
    private final File getFileDir() {
        File noBackupDir = AppStorage.noBackupDir(this.application);
        noBackupDir.mkdirs();
        if (this.settingsStore.isMainProcess()) {
            return noBackupDir;
        }
        File file = new File(noBackupDir, ProcessInfoFetcher.getCurrentProcessName(this.settingsStore.context));
        file.mkdir();
        return file;
    }

    public final void scheduleCheck() {
        this.executor.execute(this::checkPendingCrash);
    }

    /**
     * Returns false when the crash was stored for a later report, and true when it was logged now
     * or handed to the executor. oom chooses the marker name and flush reason; force saves the
     * dimensions even when no marker exists.
     */
    public boolean handleCrash(boolean oom, KeyStrategy keyStrategy, boolean force, boolean async, final ClientState clientState) {
        boolean onMainThread = this.metricsProvider.get().isMainThread();
        // Deferred path: create a marker, and if it is present, or force is set, save the
        // dimensions and leave the reporting to checkPendingCrash.
        if (keyStrategy != KeyStrategy.NO_DELAY) {
            KeyPair keys = keyStrategy.getKeys(oom);
            try {
                getStore().create(keys.key);
            } catch (IOException unused) {
            }
            // Presence is checked separately because create's IOException is ignored.
            boolean markerExists = getStore().exists2(keys.key);
            ((FlagMetric) this.registry.getMetric(ClientMetrics.CRASH_MARKER_WRITTEN)).set(markerExists);
            if (markerExists || force) {
                saveDimensions(clientState, keys.dimensionsKey);
                return false;
            }
        } else if (async && onMainThread) {
            this.executor.execute(new Runnable() {
                public final void run() {
                    CrashMonitor.this.handleCrash(oom, KeyStrategy.NO_DELAY, force, async, clientState);
                }
            });
            return true;
        }
        // Immediate path, reached with NO_DELAY off the main thread or without async, and also
        // when no marker exists and force is false.
        recordEvent(CrashEvent.APPLICATION_PROCESS_CRASHED, false, clientState);
        ((IndexedMetric) this.registry.getMetric(ExceptionalCounters.flushReason)).increment(oom ? FlushReason.FLUSH_ON_OOM_CRASH.code : FlushReason.FLUSH_ON_CRASH.code);
        if (async) {
            // Blocks the caller until the asynchronous flush completes; execution failures and
            // interrupts are swallowed.
            try {
                this.registry.flushAsync(this.executor).get();
            } catch (ExecutionException | InterruptedException unused2) {
            }
        } else {
            this.registry.flushAll();
        }
        return true;
    }

    /**
     * For each strategy an OOM marker is checked before a plain crash marker, so if both exist
     * only the OOM one is handled on this run.
     */
    public final void checkPendingCrash() {
        String crashKey;
        String dimensionsKey;
        boolean crash;
        boolean oomCrash;
        // Crash markers are looked up with the process-aware keys first, then with the plain keys.
        ProcessAwareKeyStrategy processAwareStrategy = this.processStrategy;
        KeyPair oomKeys = processAwareStrategy.getKeys(true);
        KeyPair crashKeys = this.processStrategy.getKeys(false);
        if (getStore().exists2(oomKeys.key)) {
            crashKey = oomKeys.key;
            dimensionsKey = oomKeys.dimensionsKey;
            crash = false;
            oomCrash = true;
        } else if (getStore().exists2(crashKeys.key)) {
            crashKey = crashKeys.key;
            dimensionsKey = crashKeys.dimensionsKey;
            oomCrash = false;
            crash = true;
        } else {
            dimensionsKey = null;
            crashKey = null;
            crash = false;
            oomCrash = false;
        }
        if (!oomCrash && !crash) {
            PlainKeyStrategy plainKeyStrategy = this.plainStrategy;
            KeyPair plainOomKeys = plainKeyStrategy.getKeys(true);
            KeyPair plainCrashKeys = plainKeyStrategy.getKeys(false);
            if (getStore().exists2(plainOomKeys.key)) {
                crashKey = plainOomKeys.key;
                dimensionsKey = plainOomKeys.dimensionsKey;
                crash = false;
                oomCrash = true;
            } else if (getStore().exists2(plainCrashKeys.key)) {
                crashKey = plainCrashKeys.key;
                dimensionsKey = plainCrashKeys.dimensionsKey;
                oomCrash = false;
                crash = true;
            } else {
                dimensionsKey = null;
                crashKey = null;
                oomCrash = false;
                crash = false;
            }
        }
        // Reads flushCrashesAsync from the lazily provided navigation context on every check.
        boolean async = appStateProvider.get().getCrashParameters().flushCrashesAsync;
        // With async flushing on the main thread, the check re-runs on the executor before any
        // file is deleted, so the markers are still there for that run.
        if ((oomCrash || crash) && async && metricsProvider.get().isMainThread()) {
            executor.execute(this::checkPendingCrash);
            return;
        }
        ClientState.Builder builder = getDimensionsBuilder();
        if ((oomCrash || crash) && dimensionsKey != null) {
            boolean loadDimensions = loadDimensions(builder, dimensionsKey);
            // A failed load may leave a partial merge in the builder, so it is replaced with clean
            // default dimensions.
            if (!loadDimensions) {
                builder = getDimensionsBuilder();
            }
            ((FlagMetric) registry.getMetric(ClientMetrics.DIMENSIONS_LOADED)).set(loadDimensions);
            // The dimensions file is deleted whether or not it loaded, so a corrupt file is not
            // retried.
            getStore().delete2(dimensionsKey);
        }
        if ((oomCrash || crash) && crashKey != null) {
            // The marker is deleted before reporting, so a later check will not report the same
            // crash again even if this report fails.
            getStore().delete2(crashKey);
            // NO_DELAY with force false goes straight to logging; the case of async on the main
            // thread was already sent to the executor above.
            handleCrash(oomCrash, KeyStrategy.NO_DELAY, false, async, (ClientState) (ProtoMessage) builder.build());
        }
    }

    private void saveDimensions(ClientState clientState, String key) {
        // Serializes the whole ClientState; the success flag is recorded as a metric.
        boolean writeBytes = getStore().writeBytes(key, clientState.toByteArray());
        ((FlagMetric) registry.getMetric(ClientMetrics.DIMENSIONS_SAVED)).set(writeBytes);
    }

    private void recordEvent(CrashEvent crashEvent, boolean ignored, ClientState clientState) {
        // Throws if the counter provider returns null.
        LogEventBuilder eventBuilder = Checks.checkNotNull(settingsProvider.getCounters(true));
        eventBuilder.setPayload(buildDimensions(crashEvent, clientState).toByteArray());
        eventBuilder.setEventName(crashEvent.eventName).log();
    }

    /**
     * Returns false and records a separate metric when the file is missing or empty, and logs a
     * parse error; true only after a successful merge into builder.
     */
    private boolean loadDimensions(ClientState.Builder builder, String key) {
        if (!getStore().exists2(key)) {
            ((TimerMetric) this.registry.getMetric(ClientMetrics.DIMENSIONS_FILE_MISSING)).stop();
            return false;
        }
        try {
            byte[] readBytes = getStore().readBytes(key);
            if (readBytes != null && readBytes.length != 0) {
                builder.mergeFromBytes(readBytes, ExtensionRegistry.getEmptyRegistry());
                return true;
            }
            ((TimerMetric) this.registry.getMetric(ClientMetrics.DIMENSIONS_FILE_EMPTY)).stop();
            return false;
        } catch (InvalidProtocolBufferException e) {
            Diagnostics.logWithMessage("Exception while loading saved dimensions", e);
            return false;
        }
    }
}
