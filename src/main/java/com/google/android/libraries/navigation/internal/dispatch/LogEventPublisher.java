/*
 * Hands log events to a per-source o9.e looked up by log source name. log skips sources without an
 * entry and takes the payload from the builder's supplier when one is set, or else from its stored
 * source extension. It submits the payload at default priority with a handler that discards
 * scheduling errors. Results come back already complete, so SUCCESS means the payload was handed
 * over, not that it was delivered.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.datatransport.Priority;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.logger.LogEventSink;
import com.google.android.libraries.navigation.internal.proto.EncodedTrip;
import com.google.android.libraries.navigation.internal.result.LogResponse;
import com.google.android.libraries.navigation.internal.result.PendingResult;
import com.google.android.libraries.navigation.internal.result.PendingResults;

public final class LogEventPublisher implements LogEventSink {
    /**
     * Keyed by log source name; whether a source has an entry decides whether its events are sent
     * at all.
     */
    private final ImmutableIntMap<String, o9.e<?>> loggers;

    public LogEventPublisher(ImmutableIntMap<String, o9.e<?>> immutableIntMap) {
        this.loggers = immutableIntMap;
    }

    private boolean hasLogger(ClearcutLogger.LogEventBuilder logEventBuilder) {
        return this.loggers.containsKey(logEventBuilder.logSourceName);
    }

    @Override // com.google.android.libraries.navigation.internal.logger.LogEventSink
    public PendingResult<LogResponse> log(ClearcutLogger.LogEventBuilder logEventBuilder) {
        // Unknown sources are skipped before the payload is resolved, so their supplier never runs
        // and a missing payload does not throw.
        if (!hasLogger(logEventBuilder)) {
            return PendingResults.immediate(LogResponse.SKIPPED);
        }
        o9.e transport = this.loggers.get(logEventBuilder.logSourceName);
        Supplier<EncodedTrip> sourceExtensionProvider = logEventBuilder.sourceExtensionProvider;
        // A supplier, when present, wins; getSourceExtension is consulted only when no supplier is
        // set.
        EncodedTrip payload = sourceExtensionProvider != null ? sourceExtensionProvider.get() : logEventBuilder.getSourceExtension();
        if (payload != null) {
            transport.a(new o9.a_2<>(payload, Priority.DEFAULT), NoopErrorHandler.INSTANCE);
            return PendingResults.immediate(LogResponse.SUCCESS);
        }
        // For a known source, a null payload throws to the caller instead of producing a failed
        // result.
        throw new IllegalArgumentException("LogEventBuilder must have a valid payload");
    }
}
