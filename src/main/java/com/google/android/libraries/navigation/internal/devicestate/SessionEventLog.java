/*
 * Collects pickup and dropoff transaction events in a lock-guarded in-memory queue and converts
 * them in bulk into TripEvent builders. Callers set a session id and then add events. Each
 * PendingEvent snapshots the session id that is current when it is queued, so a later setSessionId
 * never rewrites queued events. drainEvents walks the queue in insertion order, wraps pickups in a
 * FeedbackEvent and dropoffs in a StringListMessage, stamps each with its millisecond timestamp,
 * and then empties the queue. Every public method of the outer class synchronizes on the same
 * instance, so enqueueing and draining never interleave.
 */
package com.google.android.libraries.navigation.internal.devicestate;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.base.Joiner;
import com.google.android.libraries.navigation.internal.flogger.GoogleLogger;
import com.google.android.libraries.navigation.internal.protobuf.Timestamp;
import com.google.android.libraries.navigation.internal.protobufutil.Timestamps;
import com.google.android.libraries.navigation.internal.navconfig.FeedbackEvent;
import com.google.android.libraries.navigation.internal.navconfig.NavEventLog;
import com.google.android.libraries.navigation.internal.navconfig.StringListMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Queues pickup and dropoff transaction events and turns each of them into a
 * {@link NavEventLog.TripEvent} builder carrying a {@link FeedbackEvent} or a
 * {@link StringListMessage}.
 */
public final class SessionEventLog {

    private static final GoogleLogger LOGGER =
            GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/vo/a");

    /**
     * Shared process-wide instance. The constructor stays public, so any separately created
     * instance holds its own queue and session id.
     */
    public static final SessionEventLog INSTANCE = new SessionEventLog();

    /**
     * Insertion-ordered queue that is read and cleared only under the instance lock; drainEvents
     * keeps this order in its output.
     */
    private final List<PendingEvent> pendingEvents;
    /**
     * Null until setSessionId is first called. Events queued before then carry a null session id,
     * and their built messages leave the session id field unset.
     */
    private Long sessionId;

    /**
     * Immutable snapshot of one transaction event. The id list is copied, so later changes to the
     * caller's list do not alter the queued event.
     */
    public static final class PendingEvent {

        public final EventType type;
        public final ImmutableList<String> transactionIds;
        public final long timestamp;
        public final Long sessionId;

        public PendingEvent(EventType type, long timestamp, List<String> transactionIds, Long sessionId) {
            this.type = type;
            this.transactionIds = ImmutableList.copyOf(transactionIds);
            this.timestamp = timestamp;
            this.sessionId = sessionId;
        }

        @Override
        public final String toString() {
            // The session id prints as zero-padded hex, so 255 becomes 0x00000000000000ff. A null
            // session id prints as null rather than throwing, because Formatter renders a null
            // argument as null.
            return String.format(
                    Locale.US,
                    "sessionId: 0x%016x, type: %s, timestamp: %d," + " transactionIds: {%s}",
                    sessionId,
                    type,
                    Long.valueOf(timestamp),
                    Joiner.on(",").join(transactionIds));
        }
    }

    public enum EventType {
        PICKUP,
        DROPOFF;
    }

    public SessionEventLog() {

        this.pendingEvents = new ArrayList<>();
    }

    /**
     * Returns trip event builders for all pending transaction events and clears the pending list.
     */
    public synchronized List<NavEventLog.TripEvent.TripEventBuilder> drainEvents() {
        // An empty queue returns a shared empty list at once, without creating any builders.
        if (pendingEvents.isEmpty()) {
            return ImmutableList.of();
        }
        List<NavEventLog.TripEvent.TripEventBuilder> mutableTripEvents = new ArrayList<>();

        for (PendingEvent pendingEvent : pendingEvents) {
            switch (pendingEvent.type) {
                case DROPOFF:
                    StringListMessage.StringListMessageBuilder stringListMessageBuilder =
                            ((StringListMessage.StringListMessageBuilder) StringListMessage.DEFAULT_INSTANCE.createBuilder())
                                    .addAllStringValues(pendingEvent.transactionIds);

                    // Presence is tracked apart from the value. Setting bit 1 of bitField0_ marks
                    // sessionId as present, so a session id of 0 stays distinct from an unset one.
                    Long sessionId = pendingEvent.sessionId;
                    if (sessionId != null) {
                        long sessionIdValue = sessionId;
                        // A fresh builder may still point at the shared immutable default
                        // instance. Copying before the direct field writes keeps those writes off
                        // the shared instance.
                        if (!stringListMessageBuilder.instance.isMutable()) {
                            stringListMessageBuilder.copyOnWriteInternal();
                        }
                        StringListMessage stringListMessage = (StringListMessage) stringListMessageBuilder.instance;
                        stringListMessage.bitField0_ = 1 | stringListMessage.bitField0_;
                        stringListMessage.sessionId_ = sessionIdValue;
                    }

                    NavEventLog.TripEvent.TripEventBuilder tripBuilder =
                            (NavEventLog.TripEvent.TripEventBuilder) NavEventLog.TripEvent.DEFAULT_INSTANCE.createBuilder();

                    if (!tripBuilder.instance.isMutable()) {
                        tripBuilder.copyOnWriteInternal();
                    }
                    NavEventLog.TripEvent tripEvent = (NavEventLog.TripEvent) tripBuilder.instance;
                    StringListMessage builtStringListMessage = (StringListMessage) stringListMessageBuilder.build();
                    Objects.requireNonNull(builtStringListMessage);
                    tripEvent.event_ = builtStringListMessage;
                    // eventCase_ records which variant event_ holds. This path pairs case 26 with
                    // StringListMessage, and both fields are set together so they stay consistent.
                    tripEvent.eventCase_ = 26;

                    // Epoch milliseconds become a seconds-and-nanos Timestamp, so 1500 gives 1
                    // second and 500000000 nanos. Bit 2 of bitField0_ then marks the timestamp as
                    // present.
                    Timestamp eventTime = Timestamps.fromMillis(pendingEvent.timestamp);
                    if (!tripBuilder.instance.isMutable()) {
                        tripBuilder.copyOnWriteInternal();
                    }
                    NavEventLog.TripEvent timedTripEvent = (NavEventLog.TripEvent) tripBuilder.instance;
                    Objects.requireNonNull(eventTime);
                    timedTripEvent.timestamp_ = eventTime;
                    timedTripEvent.bitField0_ |= 2;

                    mutableTripEvents.add(tripBuilder);
                    break;
                // Pickup follows the dropoff steps, but it carries the ids in a FeedbackEvent and
                // selects event case 25.
                case PICKUP:

                    FeedbackEvent.FeedbackEventBuilder builder =
                            ((FeedbackEvent.FeedbackEventBuilder) FeedbackEvent.DEFAULT_INSTANCE.createBuilder())
                                    .addAllTransactionIds(pendingEvent.transactionIds);
                    Long sessionId2 = pendingEvent.sessionId;
                    if (sessionId2 != null) {
                        long sessionIdValue2 = sessionId2;
                        if (!builder.instance.isMutable()) {
                            builder.copyOnWriteInternal();
                        }
                        FeedbackEvent feedbackEvent = (FeedbackEvent) builder.instance;
                        feedbackEvent.bitField0_ = 1 | feedbackEvent.bitField0_;
                        feedbackEvent.sessionId_ = sessionIdValue2;
                    }
                    NavEventLog.TripEvent.TripEventBuilder eventBuilder =
                            (NavEventLog.TripEvent.TripEventBuilder) NavEventLog.TripEvent.DEFAULT_INSTANCE.createBuilder();

                    if (!eventBuilder.instance.isMutable()) {
                        eventBuilder.copyOnWriteInternal();
                    }
                    NavEventLog.TripEvent feedbackTripEvent = (NavEventLog.TripEvent) eventBuilder.instance;
                    FeedbackEvent builtFeedbackEvent = (FeedbackEvent) builder.build();
                    Objects.requireNonNull(builtFeedbackEvent);
                    feedbackTripEvent.event_ = builtFeedbackEvent;
                    feedbackTripEvent.eventCase_ = 25;

                    Timestamp eventTime2 = Timestamps.fromMillis(pendingEvent.timestamp);
                    if (!eventBuilder.instance.isMutable()) {
                        eventBuilder.copyOnWriteInternal();
                    }
                    NavEventLog.TripEvent timedFeedbackTripEvent = (NavEventLog.TripEvent) eventBuilder.instance;
                    Objects.requireNonNull(eventTime2);
                    timedFeedbackTripEvent.timestamp_ = eventTime2;
                    timedFeedbackTripEvent.bitField0_ |= 2;

                    mutableTripEvents.add(eventBuilder);
                    break;
                // An EventType without a case here produces no builder, but it is still removed by
                // the clear below.
                default:
                    break;
            }
        }
        // The queue is cleared only after every event is built. An exception thrown while building
        // therefore leaves the whole queue in place for a later drain.
        pendingEvents.clear();
        // Returns an immutable list holding the builders, which are still unbuilt, so callers can
        // modify them or call build themselves.
        return ImmutableList.copyOf(mutableTripEvents);
    }

    /**
     * Add a pickup event to the queue of pending events.
     */
    public synchronized void addPickupEvent(long timestamp, List<String> tripIds) {
        // Captures the session id current at this moment, not the one current at drain time.
        PendingEvent pendingEvent = new PendingEvent(
                EventType.PICKUP, timestamp, tripIds, sessionId);
        pendingEvents.add(pendingEvent);
    }

    /**
     * Add a dropoff event to the queue of pending events.
     */
    public synchronized void addDropoffEvent(long timestamp, List<String> tripIds) {
        PendingEvent pendingEvent = new PendingEvent(
                EventType.DROPOFF, timestamp, tripIds, sessionId);
        pendingEvents.add(pendingEvent);
    }

    /**
     * Set the sessionId attached to transaction events added afterwards.
     *
     * @param sessionId session id
     */
    public synchronized void setSessionId(long sessionId) {
        // Affects only events added after this call. Events already queued keep the id they were
        // created with.
        this.sessionId = sessionId;
    }
}
