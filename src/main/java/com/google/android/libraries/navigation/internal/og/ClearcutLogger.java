/*
 * Builds log events and hands them to a LogWriter for upload. A Builder checks the personal-data
 * level set and picks a writer, and the logger keeps the source name, PII levels, clock and
 * time-zone function. Each LogEventBuilder copies the logger's source name, account and QoS tier,
 * then stamps a mutable proto message with wall-clock time, the zone offset, a direct-boot flag
 * and elapsed realtime. log() may be called once per builder and passes the builder to the writer.
 * buildLogEvent fills the source extension from a supplier when it is empty, serializes the
 * message, and wraps it with a ClientInfo into a ParcelableLogEvent. Transformers run in order,
 * with a null result dropping the event.
 */
package com.google.android.libraries.navigation.internal.og;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.libraries.navigation.internal.aae.Joiner;
import com.google.android.libraries.navigation.internal.aae.Supplier;
import com.google.android.libraries.navigation.internal.afn.UploadInfo;
import com.google.android.libraries.navigation.internal.afo.ClientInfoSource;
import com.google.android.libraries.navigation.internal.afo.EncodedTrip;
import com.google.android.libraries.navigation.internal.agr.TravelOptions;
import com.google.android.libraries.navigation.internal.oh.Client;
import com.google.android.libraries.navigation.internal.oh.ClientFactory;
import com.google.android.libraries.navigation.internal.oh.ClientInfo;
import com.google.android.libraries.navigation.internal.oh.ExtendedLogger;
import com.google.android.libraries.navigation.internal.oh.SystemInfoProvider;
import com.google.android.libraries.navigation.internal.ok.Api;
import com.google.android.libraries.navigation.internal.ok.ApiOptions;
import com.google.android.libraries.navigation.internal.ok.ClientBuilder;
import com.google.android.libraries.navigation.internal.ok.ClientKey;
import com.google.android.libraries.navigation.internal.ok.LogResponse;
import com.google.android.libraries.navigation.internal.ok.PendingResult;
import com.google.android.libraries.navigation.internal.oo.Preconditions;
import com.google.android.libraries.navigation.internal.or.Clock2;
import com.google.android.libraries.navigation.internal.or.Clocks;
import com.google.android.libraries.navigation.internal.phenotype.ExtensionDescriptor;
import com.google.android.libraries.navigation.internal.directboot.DirectBootUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client for the clearcut Logging service.
 */
public final class ClearcutLogger {

    public final LogWriter writer;
    public final LogVerifier logVerifier;
    /**
     * Must equal one of the three preset sets accepted by checkPiiLevelSet; isDeidentified,
     * setUploadAccountName and addExperimentIds all read it.
     */
    public final EnumSet<PiiLevel> piiLevels;
    private final Context context;
    private final String logSourceName;
    private final Clock2 clock;
    /**
     * Maps an epoch-millisecond instant to the zone offset in seconds at that instant.
     */
    private final TimeZoneOffsetFunction timeZoneOffsetFunction;
    /**
     * Copied into each new LogEventBuilder at construction, so changing it later does not affect
     * builders that already exist.
     */
    private TravelOptions.DataPolicy.DataPolicyMode qosTier;
    private UploadInfo extensionSettings;

    /**
     * Validates the combination of piiLevelSet and uploadAccountName. An upload account name may
     * only be given when the set contains {@code ACCOUNT_NAME}.
     *
     * @param piiLevelSet       set of PIILevels associated with data uploaded by logger
     * @param uploadAccountName account data should be uploaded within, or null
     */
    private static void checkPiiArguments(EnumSet<PiiLevel> piiLevelSet, String uploadAccountName) {
        // An upload account name is allowed only when ACCOUNT_NAME is in the set; otherwise it
        // must be null.
        if (!piiLevelSet.contains(PiiLevel.ACCOUNT_NAME)) {
            Preconditions.checkArgument(uploadAccountName == null,
                    "Upload account name cannot be used with a deidentified or pseudonymous logger.");
        }

        // Runs even when the account check passes, so the set itself must still match a preset
        // exactly.
        checkPiiLevelSet(piiLevelSet);
    }

    /**
     * Validates a level of personally-identifying information is acceptable. A valid level is one of
     * ZWIEBACK_ONLY, NO_RESTRICTIONS or DEIDENTIFIED.
     *
     * @param piiLevelSet set of PIILevels associated with data uploaded by logger
     * @throws IllegalArgumentException if the level set is none of the accepted ones
     */
    public static void checkPiiLevelSet(EnumSet<PiiLevel> piiLevelSet) {
        // EnumSet.equals compares whole sets, so a subset or superset of a preset is rejected, not
        // only an unrelated set.
        if (!piiLevelSet.equals(PiiLevel.ZWIEBACK_ONLY) && !piiLevelSet.equals(
                PiiLevel.NO_RESTRICTIONS) && !piiLevelSet.equals(PiiLevel.DEIDENTIFIED)) {
            throw new IllegalArgumentException(
                    "piiLevelSet must be one of ZWIEBACK_ONLY, NO_RESTRICTIONS, or PIILevel" + ".DEIDENTIFIED");
        }
    }

    /**
     * Always false for loggers made by Builder; it is copied into every ClientInfo.
     */
    private final boolean addPhenotype;
    private static final ClientKey<Client> clientKey = new ClientKey<>();
    private static final ClientBuilder<Client, ApiOptions> clientBuilder
            = new ClientBuilderImpl();
    @Deprecated
    public static final Api<ApiOptions> API = new Api<>("ClearcutLogger.API", clientBuilder, clientKey);
    /**
     * Shared by every logger and applied after each logger's own transformers; copy-on-write lets
     * applyTransformers iterate a stable snapshot while other threads add to it.
     */
    public static final List<Transformer2> globalTransformers = new CopyOnWriteArrayList<>();

    /**
     * Transforms a log event before it is written.
     */
    public interface Transformer2 {
        /**
         * Edits a log event.
         *
         * @param input Original log event.
         * @return Transformed log event, or null to drop the log event.
         */
        LogEventBuilder transform(LogEventBuilder input);
    }

    private static final ExtensionDescriptor[] emptyExtensions = new ExtensionDescriptor[0];
    private static final String[] emptyStrings = new String[0];
    private static final byte[][] emptyBytes = new byte[0][];
    /*
     * Transformers of this logger's events, applied before the global ones.
     */
    private final List<Transformer2> transformers = new CopyOnWriteArrayList<>();

    private final String packageName;
    private final String uploadAccountName;
    /**
     * -1 means not yet resolved; it is volatile so the unlocked first check in getVersionCode sees
     * a value written under the lock.
     */
    private static volatile int cachedVersionCode = -1;

    /**
     * Builder to exercise greater control over Logger instantiation.
     */
    public static final class Builder {

        private final Context context;
        private final String logSourceName;
        /**
         * Used only when no writer was set, to create the default client in build().
         */
        private Supplier<Boolean> debugSupplier = DefaultDebugSupplier.INSTANCE;
        /**
         * Default preset, used unless setPiiLevels replaces it.
         */
        private EnumSet<PiiLevel> piiLevels = PiiLevel.NO_RESTRICTIONS;
        private boolean addPhenotype = false;
        private LogWriter writer;

        /**
         * Optional builder setter that allows a custom {@link LogWriter} to be used.
         */
        public final Builder setWriter(LogWriter logWriter) {
            writer = Preconditions.checkNotNull(logWriter);
            return this;
        }

        public Builder(Context context, String logSourceName) {
            this.context = Preconditions.checkNotNull(context);
            this.logSourceName = Preconditions.checkNotNull(logSourceName);
        }

        /**
         * Sets the personally-identifying information levels associated with data uploaded by
         * logger.
         */
        public final Builder setPiiLevels(EnumSet<PiiLevel> piiLevels) {
            this.piiLevels = Preconditions.checkNotNull(piiLevels);
            // Validating here makes an unacceptable set fail at the setter instead of later in
            // build().
            ClearcutLogger.checkPiiLevelSet(piiLevels);
            return this;
        }

        /**
         * Constructs a {@link ClearcutLogger} instance with the data specified in the {@link
         * Builder}.
         */
        public final ClearcutLogger build() {
            // The account name is always null here, so only the preset check can fail.
            ClearcutLogger.checkPiiArguments(this.piiLevels, null);
            return new ClearcutLogger(
                    this.context,
                    this.logSourceName,
                    null,  // uploadAccountName
                    this.piiLevels,
                    false,  // addPhenotype
                    this.writer == null ? ClientFactory.create(this.context, this.debugSupplier)
                            : this.writer,
                    null,  // Clock.
                    null,  // Time zone offset function.
                    new SystemInfoProvider(this.context));
        }
    }

    /**
     * Creates a builder for a new log event.
     */
    @Deprecated
    public final LogEventBuilder newLogEventBuilder(ClientInfoSource clientInfoSource) {
        // The method reference defers encoding until buildLogEvent finds the extension empty, so
        // unused events never encode it.
        return newLogEventBuilderFromSupplier(clientInfoSource::encode);
    }

    private LogEventBuilder newLogEventBuilderFromSupplier(
            Supplier<EncodedTrip> sourceExtensionProvider) {
        // No explicit extension is passed, so the constructor leaves the payload unset and
        // buildLogEvent later fills it from the supplier.
        return new LogEventBuilder(this, null, sourceExtensionProvider);
    }

    /**
     * Adds a transformer in front of this logger's transformers.
     */
    public final void addTransformer(Transformer2 transformer) {
        // With A added and then B, events pass through B first, then A.
        transformers.add(0, transformer);
    }

    /**
     * Returns a new deidentified logger builder.
     */
    public static Builder newDeidentifiedBuilder(Context context, String logSourceName) {
        // setPiiLevels validates the preset immediately, and build() checks it again.
        return newBuilder(context, logSourceName)
                .setPiiLevels(PiiLevel.DEIDENTIFIED);
    }

    /**
     * Returns whether this logger only accepts deidentified data.
     */
    public final boolean isDeidentified() {
        // Exact set equality: any other preset, even one with fewer levels, returns false.
        return piiLevels.equals(PiiLevel.DEIDENTIFIED);
    }

    /**
     * Returns the version code of the calling package, or -1 if it can't be found.
     */
    private static int getVersionCode(Context context) {
        // Double-checked: after a successful lookup, calls return without locking. If the package
        // is not found the value stays -1, and each later call takes the lock and tries again.
        if (cachedVersionCode == -1) {
            // Re-entrancy here doesn't result in a bug other than potential re-work.
            synchronized (ClearcutLogger.class) {
                if (cachedVersionCode == -1) {
                    try {
                        PackageManager manager = context.getPackageManager();
                        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);

                        cachedVersionCode = info.versionCode;
                    } catch (PackageManager.NameNotFoundException ex) {
                        // The version code stays unknown.
                    }
                }
            }
        }

        return cachedVersionCode;
    }

    /**
     * Returns a new builder.
     */
    public static Builder newBuilder(Context context, String logSourceName) {
        return new Builder(context, logSourceName);
    }

    private ClearcutLogger(
            Context context,
            String logSourceName,
            String uploadAccountName,
            EnumSet<PiiLevel> piiLevels,
            boolean addPhenotype,
            LogWriter writer,
            Clock2 clock,
            TimeZoneOffsetFunction timeZoneOffsetFunction,
            LogVerifier logVerifier) {
        this.qosTier = TravelOptions.DataPolicy.DataPolicyMode.DEFAULT;

        // Validate the provided PII arguments.
        checkPiiArguments(piiLevels, uploadAccountName);
        // The application context is kept so the logger does not hold a short-lived context; the
        // package name is read from the context passed in.
        this.context = context.getApplicationContext();
        this.packageName = context.getPackageName();
        this.logSourceName = logSourceName;
        this.uploadAccountName = uploadAccountName;
        this.piiLevels = piiLevels;
        this.addPhenotype = addPhenotype;
        this.writer = writer;
        // A null clock or offset function falls back to a default, which is what Builder always
        // passes.
        this.clock = clock == null ? Clocks.DEFAULT : clock;
        // getOffset returns milliseconds at the given instant, including daylight saving; for a
        // zone at UTC+5:30 that is 19800000 ms, stored as 19800 seconds.
        this.timeZoneOffsetFunction =
                timeZoneOffsetFunction == null
                        ? currentTimeMillis -> TimeZone.getDefault().getOffset(currentTimeMillis) / 1000
                        : timeZoneOffsetFunction;
        this.qosTier = TravelOptions.DataPolicy.DataPolicyMode.DEFAULT;

        this.logVerifier = logVerifier;

        if (writer instanceof ExtendedLogger) {
            ExtendedLogger extendedLogger = (ExtendedLogger) writer;
        }
    }

    // Message that takes in parameters of a log event and sends a log event to the writer.
    public static final class LogEventBuilder {

        /**
         * Every mutation below first checks isMutable and calls copyOnWrite, so a message that has
         * already been built or shared is not changed in place.
         */
        private final TravelOptions.RerouteOptions.RerouteOptionsBuilder protoBuilder;

        public final ClearcutLogger owner;

        public String logSourceName;

        public TravelOptions.DataPolicy.DataPolicyMode qosTier;
        
        private String uploadAccountName;  // Nullable, defaults to logger's uploadAccountName.

        /**
         * Read by buildLogEvent only when no extension has been set on the message.
         */
        public final Supplier<EncodedTrip> sourceExtensionProvider;

        /**
         * Stays null until addExperimentIds receives a non-empty array, and then passes as null to
         * the event.
         */
        private ArrayList<Integer> experimentIds;
        private ArrayList<byte[]> experimentTokensBytes;
        private boolean addPhenotypeFlag = true;
        /**
         * Set by log() so a builder is sent at most once.
         */
        private boolean built = false;

        public EventVerifier logVerifier;

        public LogEventBuilder(ClearcutLogger logger,
                EncodedTrip sourceExtension,
                Supplier<EncodedTrip> sourceExtensionProvider) {
            // Starts from a fresh builder of the default message, so each event begins with no
            // fields set.
            this.protoBuilder = (TravelOptions.RerouteOptions.RerouteOptionsBuilder) TravelOptions.RerouteOptions.DEFAULT_INSTANCE
                    .newBuilderForType();
            this.logSourceName = null;
            this.qosTier = null;
            this.uploadAccountName = null;
            this.experimentIds = null;
            this.experimentTokensBytes = null;
            this.owner = logger;
            // These copy the logger's values at creation; the setters below change only this
            // event.
            this.logSourceName = logger.logSourceName;
            this.uploadAccountName = logger.uploadAccountName;
            this.qosTier = logger.qosTier;
            long millis = this.owner.clock.currentTimeMillis();
            TravelOptions.RerouteOptions.RerouteOptionsBuilder ME;

            ME = this.protoBuilder;
            if (!ME.instance.isMutable()) {
                ME.copyOnWrite();
            }
            TravelOptions.RerouteOptions dv = (TravelOptions.RerouteOptions) ME.instance;

            // mode is a bitmask of which fields are set; OR-ing in 1 marks the timestamp field
            // present without clearing other bits.
            int iMin = dv.mode;
            dv.mode = 1 | iMin;
            dv.minIntervalMs = millis;
            
            // The offset is computed at the event's own stored timestamp, so a daylight-saving
            // change between events yields the matching offset for each.
            long timeZoneOffsetSeconds = this.owner.timeZoneOffsetFunction.getOffsetSeconds(
                    ((TravelOptions.RerouteOptions) this.protoBuilder.instance).minIntervalMs);
            
            ME = this.protoBuilder;
            if (!ME.instance.isMutable()) {
                ME.copyOnWrite();
            }

            dv = (TravelOptions.RerouteOptions) ME.instance;
            // Bit 0x10000 marks the field that now holds the offset in seconds.
            dv.mode = 0x10000 | dv.mode;
            dv.timeoutMs = timeZoneOffsetSeconds;
            
            if (DirectBootUtils.isDirectBoot(this.owner.context)) {
                ME = this.protoBuilder;
                if (!ME.instance.isMutable()) {
                    ME.copyOnWrite();
                }

                dv = (TravelOptions.RerouteOptions) ME.instance;
                // Marks the event as logged while the device is in direct-boot mode.
                dv.mode |= 0x800000;
                dv.enabled = true;
            }
            // A zero reading is taken to mean no elapsed realtime, and the field and its 0x2 bit
            // stay unset; the clock is read again for the value that is stored.
            if (this.owner.clock.elapsedRealtime() != 0L) {

                millis = this.owner.clock.elapsedRealtime();
                
                ME = this.protoBuilder;
                if (!ME.instance.isMutable()) {
                    ME.copyOnWrite();
                }
                dv = (TravelOptions.RerouteOptions) ME.instance;
                dv.mode |= 0x2;
                dv.maxAgeMs = millis;
            }
            // Only a caller that passes an extension directly sets it here; the logger's own path
            // passes null.
            if (sourceExtension != null) {

                ME = this.protoBuilder;

                if (!ME.instance.isMutable()) {
                    ME.copyOnWrite();
                }
                dv = (TravelOptions.RerouteOptions) ME.instance;
                dv.mode |= 0x400;
                dv.payloadA = sourceExtension;
            }

            this.sourceExtensionProvider = sourceExtensionProvider;
        }

        /**
         * Returns the per-event value written by setQosTier, not the qosTier field.
         */
        public int getLogEventQos() {
            return ((TravelOptions.RerouteOptions) this.protoBuilder.instance).retryCount;
        }

        /**
         * Applies this logger's transformers and then the global ones.
         *
         * @return The transformed event, or null if a transformer dropped it.
         */
        public LogEventBuilder applyTransformers() {
            // Each transformer receives what the previous one returned, so a transformer may
            // replace the builder.
            LogEventBuilder current = this;
            for (Transformer2 transformer : this.owner.transformers) {
                current = transformer.transform(current);
                // A null from any transformer stops the chain, and later transformers, including
                // the global ones, do not run.
                if (current == null) {
                    return null;
                }
            }
            for (Transformer2 transformer : globalTransformers) {
                current = transformer.transform(current);
                if (current == null) {
                    return null;
                }
            }
            return current;
        }

        /**
         * Builds a ParcelableLogEvent for this LogEventBuilder.
         */
        public ParcelableLogEvent buildLogEvent() {
            // When no source extension has been set, take it from the provider.
            if (this.sourceExtensionProvider != null
                    && ((TravelOptions.RerouteOptions) this.protoBuilder.instance).payloadA.size() == 0) {
                // The supplier runs only when the payload is empty, so an explicit extension is
                // never replaced.
                TravelOptions.RerouteOptions.RerouteOptionsBuilder ME_local = this.protoBuilder;
                EncodedTrip message = this.sourceExtensionProvider.get();
                if (!ME_local.instance.isMutable()) {
                    ME_local.copyOnWrite();
                }
                TravelOptions.RerouteOptions builder_base = (TravelOptions.RerouteOptions) ME_local.instance;
                // A null from the supplier throws here, after the message has already been made
                // mutable.
                Objects.requireNonNull(message);
                builder_base.mode |= 0x400;
                builder_base.payloadA = message;
            }
            TravelOptions.RerouteOptions result1 = (TravelOptions.RerouteOptions) this.protoBuilder.build();
            // The version code is -1 when the package lookup failed, and the extension number is
            // null when no extension settings are set.
            ClientInfo clientInfo = new ClientInfo(this.owner.packageName,
                    ClearcutLogger.getVersionCode(this.owner.context),
                    this.logSourceName,
                    this.uploadAccountName,
                    this.qosTier,
                    this.owner.extensionSettings == null ? null
                            : this.owner.extensionSettings.getNumber(),
                    this.owner.addPhenotype,
                    this.owner.piiLevels);
            // The bytes are serialized from the same built message passed alongside them.
            byte[] bytes = result1.toByteArray();

            // toIntArray(null) returns null, so test codes are always absent.
            int[] testCodes = toIntArray(null);
            int[] experimentIds = toIntArray(this.experimentIds);
            boolean addPhenotypeFlag = this.addPhenotypeFlag;

            return new ParcelableLogEvent(clientInfo,
                    result1,
                    bytes,
                    this.sourceExtensionProvider,
                    testCodes,
                    null,
                    experimentIds,
                    null,
                    null,
                    addPhenotypeFlag,
                    null);
        }

        /**
         * Builds a ParcelableLogEvent for this LogEventBuilder and triggers the send call.
         */
        public PendingResult<LogResponse> log() {
            // The flag is set before write, so even if the writer throws, a second call is
            // refused.
            if (built) {
                throw new IllegalStateException("do not reuse LogEventBuilder");
            }
            built = true;
            // The writer receives this builder, not a finished event, together with its
            // transformers' owner and settings.
            return this.owner.writer.write(this);
        }

        public EncodedTrip getSourceExtension() {
            return ((TravelOptions.RerouteOptions) protoBuilder.instance).payloadA;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ClearcutLogger.LogEventBuilder[");
            sb.append("uploadAccount: ").append(uploadAccountName).append(", ");
            sb.append("logSourceName: ").append(logSourceName).append(", ");
            sb.append("qosTier: ").append(qosTier.code).append(", ");
            sb.append("SourceExtensionByteStringProvider: ").append(sourceExtensionProvider)
                    .append(", ");

            sb.append("veMessage: ").append((Object) null).append(", ");
            sb.append("testCodes: ").append((Object) null).append(", ");
            sb.append("mendelPackages: ").append((Object) null).append(", ");
            // Joined as comma-separated values, for example [1, 2] prints as "1, 2".
            String extensionIdString = this.experimentIds != null ? joinToString(this.experimentIds) : null;
            sb.append("experimentIds: ").append(extensionIdString).append(", ");
            sb.append("experimentTokens: ").append((Object) null).append(", ");
            // byteArraysToStrings(null) returns null, so this entry always prints "null".
            List<String> experimentTokensBytesStrings = byteArraysToStrings(null);
            String experimentTokensBytesString = experimentTokensBytesStrings != null
                    ? joinToString(experimentTokensBytesStrings) : null;
            sb.append("experimentTokensBytes: ").append(experimentTokensBytesString).append(", ");
            sb.append("addPhenotype: ").append(this.addPhenotypeFlag).append(", ");
            sb.append("logVerifier: ").append(logVerifier).append("]");
            return sb.toString();
        }

        /**
         * Adds a list of experiment IDs to the object.
         *
         * <p>calls to {@code addExperimentIds} are cumulative, e.g. {@code
         * addExperimentIds(1, 2).addExperimentIds(3, 4)} results in {@code [1,2,3,4]}
         */
        public final LogEventBuilder addExperimentIds(int... experimentIds) {
            // Checked before anything is recorded, so a deidentified logger never stores
            // experiment ids.
            if (this.owner.isDeidentified()) {
                throw new IllegalArgumentException("addExperimentIds forbidden on deidentified logger");
            }
            // A null or empty array adds nothing and does not allocate the list.
            if (experimentIds != null && experimentIds.length != 0) {
                if (this.experimentIds == null) {
                    this.experimentIds = new ArrayList<>();
                }
                for (int experimentId : experimentIds) {
                    this.experimentIds.add(experimentId);
                }
            }
            return this;
        }

        /**
         * Overrides the account name that should be used for upload.
         */
        public final LogEventBuilder setUploadAccountName(String uploadAccountName) {
            // Any PII set without ACCOUNT_NAME throws, not only the deidentified one; null is
            // accepted and clears the override.
            if (this.owner.piiLevels.contains(PiiLevel.ACCOUNT_NAME)) {
                this.uploadAccountName = uploadAccountName;
                return this;
            } else {
                throw new IllegalStateException(
                        "setUploadAccountName forbidden on deidentified logger");
            }
        }

        public final LogEventBuilder setQosTier(int qosTier) {
            TravelOptions.RerouteOptions.RerouteOptionsBuilder ME;
            TravelOptions.RerouteOptions dv;

            ME = this.protoBuilder;
            if (!ME.instance.isMutable()) {
                ME.copyOnWrite();
            }
            dv = (TravelOptions.RerouteOptions) ME.instance;

            // Bit 0x10 marks the QoS field present; the builder's qosTier field, which goes into
            // ClientInfo, is unchanged.
            dv.mode |= 0x10;
            dv.retryCount = qosTier;
            return this;
        }

        /**
         * Sets the label of the log event.
         */
        @Deprecated
        public final LogEventBuilder setLogSourceName(String logSourceName) {
            TravelOptions.RerouteOptions.RerouteOptionsBuilder ME;
            TravelOptions.RerouteOptions dv;

            ME = this.protoBuilder;
            if (!ME.instance.isMutable()) {
                ME.copyOnWrite();
            }
            dv = (TravelOptions.RerouteOptions) ME.instance;

            // The null check comes after copyOnWrite, so a null name throws only after the message
            // has been made mutable.
            Objects.requireNonNull(logSourceName);
            // Sets the label in the message only; the logSourceName field used for ClientInfo
            // keeps the logger's value.
            dv.mode |= 0x8;
            dv.label = logSourceName;
            return this;
        }
    }

    private static String joinToString(Iterable<?> iterable) {
        if (iterable == null) {
            // Returns the text "null" rather than a null reference.
            return "null";
        } else {
            // For example, [1, 2, 3] joins to "1, 2, 3".
            return Joiner.on(", ").join(iterable);
        }
    }

    private static List<String> byteArraysToStrings(List<byte[]> list) {
        if (list == null) {
            return null;
        }

        List<String> result = new ArrayList<>(list.size());
        for (byte[] bytes : list) {
            // Each array becomes its bracketed form, for example {1, 2} becomes "[1, 2]".
            result.add(Arrays.toString(bytes));
        }
        return result;
    }

    /**
     * Unboxes in list order, for example [4, 7] becomes {4, 7}; a null list gives null rather than
     * an empty array.
     */
    private static int[] toIntArray(ArrayList<Integer> arrayList) {
        if (arrayList == null) {
            return null;
        } else {
            int[] result = new int[arrayList.size()];
            int i = 0;
            for (int num : arrayList) {
                result[i++] = num;
            }
            return result;
        }
    }
}
