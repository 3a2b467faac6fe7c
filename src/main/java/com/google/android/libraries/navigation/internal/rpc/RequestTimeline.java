package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.abh.br;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Records the timestamp and state for requests at certain stages.
 */
public final class RequestTimeline {

  /**
   * Two seconds, i.e. 2000 ms.
   */
  public static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(2);

  /**
   * Null until assigned. Getters return null for any requirement timestamp that was never
   * recorded.
   */
  public Long initializedTime;

  /** The time at which we started waiting to become ready to send the request. */
  private Long requirementStart;

  /** The time at which we were ready to send the request. */
  private Long requirementSatisfied;

  private Long networkStackReadyRequirementStart;

  private Long networkStackReadyRequirementSatisfied;

  private Long connectivityRequirementStart;

  private Long connectivityRequirementSatisfied;

  private Long zwiebackCookieRequirementStart;

  private Long zwiebackCookieRequirementSatisfied;

  private Long zwiebackCookiePresentRequirementStart;

  private Long zwiebackCookiePresentRequirementSatisfied;

  private Long authRequirementStart;

  private Long authRequirementSatisfied;

  private Long apiTokenRequirementStart;

  private Long apiTokenRequirementSatisfied;

  private Long nonDefaultClientParametersRequirementStart;

  private Long nonDefaultClientParametersRequirementSatisfied;

  /** The time at which we started waiting for the location requirement. */
  private Long locationRequirementStart;

  /** The time at which the location requirement was satisfied. */
  private Long locationRequirementSatisfied;

  /** When the first byte of the request was written to the wire. */
  private final AtomicLong firstByteWrittenToWire = new AtomicLong();

  /** When the last byte of the request was written to the wire. */
  private final AtomicLong lastByteWrittenToWire = new AtomicLong();

  /** When the first byte of the response was read from the wire. */
  private final AtomicLong firstByteReadFromWire = new AtomicLong();

  /** When the last byte of the response was read from the wire. */
  private final AtomicLong lastByteReadFromWire = new AtomicLong();

  /**
   * Completed at most once through finishIfPending with a snapshot of this timeline.
   */
  private final br<RpcState> callbacks = new br<>();

  /** The last recorded stage of the RPC. */
  private RequestStage stage = RequestStage.INITIALIZED;

  /**
   * The argument is ignored. Every instance starts at INITIALIZED with no timestamps set.
   */
  public RequestTimeline(int i) {}

  /**
   * Records the start of the location requirement and advances the stage.
   */
  public final RequestTimeline setLocationRequirementStart(final Long timestamp) {
    // A null timestamp is stored as is, and the stage still advances.
    locationRequirementStart = timestamp;
    stage = RequestStage.LOCATION_REQUIREMENT_START;
    return this;
  }

  /**
   * Records when the location requirement was satisfied and advances the stage.
   */
  public final RequestTimeline setLocationRequirementSatisfied(final Long timestamp) {
    locationRequirementSatisfied = timestamp;
    stage = RequestStage.LOCATION_REQUIREMENT_SATISFIED;
    return this;
  }

  /**
   * Records the start of the requirement and advances the stage.
   */
  public final RequestTimeline setRequirementStart(final Long timestamp) {
    requirementStart = timestamp;
    stage = RequestStage.REQUIREMENT_START;
    return this;
  }

  /**
   * Records when the requirement was satisfied and advances the stage.
   */
  public final RequestTimeline setRequirementSatisfied(final Long timestamp) {
    requirementSatisfied = timestamp;
    stage = RequestStage.REQUIREMENT_SATISFIED;
    return this;
  }

  /**
   * Records the point in time when the first data was written on the request.
   */
  public final RequestTimeline recordFirstByteWrittenToWire(final long timestamp) {
    // A later call replaces the earlier value rather than keeping the first one.
    firstByteWrittenToWire.set(timestamp);
    stage = RequestStage.FIRST_BYTE_WRITTEN_TO_WIRE;
    return this;
  }

  /**
   * Records the point in time when the last data was written on the request.
   */
  public final RequestTimeline recordLastByteWrittenToWire(final long timestamp) {
    lastByteWrittenToWire.set(timestamp);
    stage = RequestStage.LAST_BYTE_WRITTEN_TO_WIRE;
    return this;
  }

  /**
   * Records the point in time when the first data was read from the wire.
   */
  public final RequestTimeline recordFirstByteReadFromWire(final long timestamp) {
    firstByteReadFromWire.set(timestamp);
    stage = RequestStage.FIRST_BYTE_READ_FROM_WIRE;
    return this;
  }

  /**
   * Records the point in time when the last data was read from the wire.
   */
  public final RequestTimeline recordLastByteReadFromWire(final long timestamp) {
    lastByteReadFromWire.set(timestamp);
    stage = RequestStage.LAST_BYTE_READ_FROM_WIRE;
    return this;
  }

  /**
   * Completes the timeline if it has not been completed yet.
   */
  public final void finishIfPending() {
    // The isDone check and the completion are separate steps. Two concurrent callers could both
    // pass the check.
    if (!callbacks.isDone()) {
      // The snapshot reflects whatever stage and timestamps have been recorded so far.
      callbacks.a(RpcState.fromTimeline(this));
    }
  }

  /**
   * These static accessors hand out internal state directly. The AtomicLong ones return the live
   * counters, so writes through them change this timeline.
   */
  public static RequestStage getStage(RequestTimeline timeline) {
    return timeline.stage;
  }

  /**
   * Returns the live callback holder, not a copy.
   */
  public static br getCallbacks(RequestTimeline timeline) {
    return timeline.callbacks;
  }

  public static Long getNonDefaultClientParametersRequirementSatisfied(RequestTimeline timeline) {
    return timeline.nonDefaultClientParametersRequirementSatisfied;
  }

  public static Long getNonDefaultClientParametersRequirementStart(RequestTimeline timeline) {
    return timeline.nonDefaultClientParametersRequirementStart;
  }

  public static Long getAuthRequirementSatisfied(RequestTimeline timeline) {
    return timeline.authRequirementSatisfied;
  }

  public static Long getAuthRequirementStart(RequestTimeline timeline) {
    return timeline.authRequirementStart;
  }

  public static Long getConnectivityRequirementSatisfied(RequestTimeline timeline) {
    return timeline.connectivityRequirementSatisfied;
  }

  public static Long getConnectivityRequirementStart(RequestTimeline timeline) {
    return timeline.connectivityRequirementStart;
  }

  public static Long getLocationRequirementSatisfied(RequestTimeline timeline) {
    return timeline.locationRequirementSatisfied;
  }

  public static Long getLocationRequirementStart(RequestTimeline timeline) {
    return timeline.locationRequirementStart;
  }

  public static Long getNetworkStackReadyRequirementSatisfied(RequestTimeline timeline) {
    return timeline.networkStackReadyRequirementSatisfied;
  }

  public static Long getNetworkStackReadyRequirementStart(RequestTimeline timeline) {
    return timeline.networkStackReadyRequirementStart;
  }

  public static Long getApiTokenRequirementSatisfied(RequestTimeline timeline) {
    return timeline.apiTokenRequirementSatisfied;
  }

  public static Long getApiTokenRequirementStart(RequestTimeline timeline) {
    return timeline.apiTokenRequirementStart;
  }

  public static Long getRequirementSatisfied(RequestTimeline timeline) {
    return timeline.requirementSatisfied;
  }

  public static Long getRequirementStart(RequestTimeline timeline) {
    return timeline.requirementStart;
  }

  public static Long getInitializedTime(RequestTimeline timeline) {
    return timeline.initializedTime;
  }

  public static Long getZwiebackCookiePresentRequirementSatisfied(RequestTimeline timeline) {
    return timeline.zwiebackCookiePresentRequirementSatisfied;
  }

  public static Long getZwiebackCookiePresentRequirementStart(RequestTimeline timeline) {
    return timeline.zwiebackCookiePresentRequirementStart;
  }

  public static Long getZwiebackCookieRequirementSatisfied(RequestTimeline timeline) {
    return timeline.zwiebackCookieRequirementSatisfied;
  }

  public static Long getZwiebackCookieRequirementStart(RequestTimeline timeline) {
    return timeline.zwiebackCookieRequirementStart;
  }

  public static AtomicLong getFirstByteReadFromWire(RequestTimeline timeline) {
    return timeline.firstByteReadFromWire;
  }

  public static AtomicLong getFirstByteWrittenToWire(RequestTimeline timeline) {
    return timeline.firstByteWrittenToWire;
  }

  public static AtomicLong getLastByteReadFromWire(RequestTimeline timeline) {
    return timeline.lastByteReadFromWire;
  }

  public static AtomicLong getLastByteWrittenToWire(RequestTimeline timeline) {
    return timeline.lastByteWrittenToWire;
  }
}
