/*
 * Stores a fixed set of RPC statistics, twenty-three nullable Long measurements and one required
 * RequestStage, and exposes them through the RpcState getters. The constructor takes every value
 * by position and rejects only a null stage. equals and hashCode cover all twenty-four values in
 * declaration order and treat null Longs as ordinary values. equals compares against any RpcState
 * through its getters, so the other object does not have to be this class.
 */
package com.google.android.libraries.navigation.internal.rpc;

/**
 * Package-private and final, so code outside the rpc package sees instances only as RpcState.
 */
final class RpcStatsValue extends RpcState {
    /**
     * Each Long field may be null: the constructor does not check them, and equals and hashCode
     * handle null explicitly.
     */
    private final Long startTimeMs;
    private final Long endTimeMs;
    private final Long bytesSent;
    private final Long bytesReceived;
    /**
     * attempts and retries are independent Longs; no relation between them is enforced here.
     */
    private final Long attempts;
    private final Long retries;
    private final Long deadlineMs;
    private final Long backoffMs;
    private final Long latencyMs;
    private final Long queueTimeMs;
    private final Long clientId;
    private final Long sessionId;
    private final Long traceId;
    private final Long spanId;
    private final Long errorCode;
    private final Long statusCode;
    private final Long requestSize;
    private final Long responseSize;
    private final Long serverTimeMs;
    private final Long cacheHits;
    private final Long cacheMisses;
    private final Long payloadSize;
    private final Long flags;
    /**
     * The only field that is never null, which lets equals and hashCode call methods on it without
     * a check.
     */
    private final RequestStage rpcState;

    /**
     * All twenty-three Long parameters share one type, so the compiler cannot catch two swapped
     * arguments; callers must follow this exact order, ending with the RequestStage.
     */
    public RpcStatsValue(
        Long start,
        Long end,
        Long sent,
        Long received,
        Long attempts,
        Long retries,
        Long deadline,
        Long backoff,
        Long latency,
        Long queue,
        Long client,
        Long session,
        Long trace,
        Long span,
        Long error,
        Long status,
        Long reqSize,
        Long respSize,
        Long server,
        Long hits,
        Long misses,
        Long payload,
        Long flags,
        RequestStage aggregate
    ) {
        this.startTimeMs = start;
        this.endTimeMs = end;
        this.bytesSent = sent;
        this.bytesReceived = received;
        this.attempts = attempts;
        this.retries = retries;
        this.deadlineMs = deadline;
        this.backoffMs = backoff;
        this.latencyMs = latency;
        this.queueTimeMs = queue;
        this.clientId = client;
        this.sessionId = session;
        this.traceId = trace;
        this.spanId = span;
        // The parameter error is a Long code, not a Throwable; it is stored in errorCode.
        this.errorCode = error;
        this.statusCode = status;
        this.requestSize = reqSize;
        this.responseSize = respSize;
        this.serverTimeMs = server;
        this.cacheHits = hits;
        this.cacheMisses = misses;
        this.payloadSize = payload;
        this.flags = flags;

        // Rejecting null here is what keeps equals, in its final comparisons, and hashCode, in its
        // last step, from throwing NullPointerException on this.rpcState.
        if (aggregate == null) {
            throw new NullPointerException("Null rpcState");
        }

        this.rpcState = aggregate;
    }

    /**
     * Accepts any RpcState and reads the other side only through its getters, so a different
     * RpcState implementation with the same twenty-four values compares equal to this one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RpcState)) {
            return false;
        } else {
            RpcState other = (RpcState) obj;
            // Each block applies the same null-safe rule: two nulls match, null against a value
            // fails, and two values are compared with Long.equals, so 5L matches 5L but not null.
            Long value = this.startTimeMs;
            if (value == null) {
                if (other.getStartTimeMs() != null) {
                    return false;
                }
            } else if (!value.equals(other.getStartTimeMs())) {
                return false;
            }

            // From here on, each field repeats the pattern above and reads the other side through
            // the getter named after that field.
            value = this.endTimeMs;
            if (value == null) {
                if (other.getEndTimeMs() != null) {
                    return false;
                }
            } else if (!value.equals(other.getEndTimeMs())) {
                return false;
            }

            value = this.bytesSent;
            if (value == null) {
                if (other.getBytesSent() != null) {
                    return false;
                }
            } else if (!value.equals(other.getBytesSent())) {
                return false;
            }

            value = this.bytesReceived;
            if (value == null) {
                if (other.getBytesReceived() != null) {
                    return false;
                }
            } else if (!value.equals(other.getBytesReceived())) {
                return false;
            }

            // Fields are checked in declaration order and the first mismatch returns false; for
            // example, differing attempts counts end the comparison before retries or any later
            // field is read.
            value = this.attempts;
            if (value == null) {
                if (other.getAttempts() != null) {
                    return false;
                }
            } else if (!value.equals(other.getAttempts())) {
                return false;
            }

            value = this.retries;
            if (value == null) {
                if (other.getRetries() != null) {
                    return false;
                }
            } else if (!value.equals(other.getRetries())) {
                return false;
            }

            value = this.deadlineMs;
            if (value == null) {
                if (other.getDeadlineMs() != null) {
                    return false;
                }
            } else if (!value.equals(other.getDeadlineMs())) {
                return false;
            }

            value = this.backoffMs;
            if (value == null) {
                if (other.getBackoffMs() != null) {
                    return false;
                }
            } else if (!value.equals(other.getBackoffMs())) {
                return false;
            }

            value = this.latencyMs;
            if (value == null) {
                if (other.getLatencyMs() != null) {
                    return false;
                }
            } else if (!value.equals(other.getLatencyMs())) {
                return false;
            }

            value = this.queueTimeMs;
            if (value == null) {
                if (other.getQueueTimeMs() != null) {
                    return false;
                }
            } else if (!value.equals(other.getQueueTimeMs())) {
                return false;
            }

            value = this.clientId;
            if (value == null) {
                if (other.getClientId() != null) {
                    return false;
                }
            } else if (!value.equals(other.getClientId())) {
                return false;
            }

            value = this.sessionId;
            if (value == null) {
                if (other.getSessionId() != null) {
                    return false;
                }
            } else if (!value.equals(other.getSessionId())) {
                return false;
            }

            value = this.traceId;
            if (value == null) {
                if (other.getTraceId() != null) {
                    return false;
                }
            } else if (!value.equals(other.getTraceId())) {
                return false;
            }

            value = this.spanId;
            if (value == null) {
                if (other.getSpanId() != null) {
                    return false;
                }
            } else if (!value.equals(other.getSpanId())) {
                return false;
            }

            value = this.errorCode;
            if (value == null) {
                if (other.getErrorCode() != null) {
                    return false;
                }
            } else if (!value.equals(other.getErrorCode())) {
                return false;
            }

            value = this.statusCode;
            if (value == null) {
                if (other.getStatusCode() != null) {
                    return false;
                }
            } else if (!value.equals(other.getStatusCode())) {
                return false;
            }

            value = this.requestSize;
            if (value == null) {
                if (other.getRequestSize() != null) {
                    return false;
                }
            } else if (!value.equals(other.getRequestSize())) {
                return false;
            }

            value = this.responseSize;
            if (value == null) {
                if (other.getResponseSize() != null) {
                    return false;
                }
            } else if (!value.equals(other.getResponseSize())) {
                return false;
            }

            value = this.serverTimeMs;
            if (value == null) {
                if (other.getServerTimeMs() != null) {
                    return false;
                }
            } else if (!value.equals(other.getServerTimeMs())) {
                return false;
            }

            value = this.cacheHits;
            if (value == null) {
                if (other.getCacheHits() != null) {
                    return false;
                }
            } else if (!value.equals(other.getCacheHits())) {
                return false;
            }

            value = this.cacheMisses;
            if (value == null) {
                if (other.getCacheMisses() != null) {
                    return false;
                }
            } else if (!value.equals(other.getCacheMisses())) {
                return false;
            }

            value = this.payloadSize;
            if (value == null) {
                if (other.getPayloadSize() != null) {
                    return false;
                }
            } else if (!value.equals(other.getPayloadSize())) {
                return false;
            }

            // flags is the last Long, and both of its branches end by comparing rpcState, so the
            // stage is compared only after all twenty-three Long fields have matched.
            value = this.flags;
            if (value == null) {
                if (other.getFlags() != null) {
                    return false;
                } else {
                    // Uses RequestStage.equals on this side, so this.rpcState decides the result;
                    // it cannot be null here because the constructor rejected null.
                    return this.rpcState.equals(other.getRpcState());
                }
            } else if (!value.equals(other.getFlags())) {
                return false;
            } else {
                return this.rpcState.equals(other.getRpcState());
            }
        }
    }

    /**
     * Combines all twenty-four values with the multiplier 1000003. It starts from the first
     * field's hash XOR 1000003, then for each later value multiplies by 1000003 and XORs in that
     * value's hash. Fields that are equal under equals give equal Long hashes, so equal objects
     * hash alike as long as RequestStage keeps its own contract.
     */
    @Override
    public final int hashCode() {
        Long value = this.startTimeMs;
        // A null field hashes as 0. With startTimeMs null the seed is 0 ^ 1000003 = 1000003; with
        // startTimeMs = 5L it is 5 ^ 1000003 = 1000006, since Long.hashCode of a small
        // non-negative value is the value itself.
        int h = (value == null ? 0 : value.hashCode()) ^ 1000003;
        // Int multiplication wraps silently: 1000003 * 1000003 = 1000006000009, which in 32 bits
        // is -721379959, and that wrapped value is what the next XOR sees.
        h *= 1000003;
        value = this.endTimeMs;
        // Because each step multiplies before the XOR, a value's position matters; swapping the
        // values of endTimeMs and bytesSent generally changes the hash.
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.bytesSent;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.bytesReceived;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.attempts;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.retries;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.deadlineMs;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.backoffMs;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.latencyMs;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.queueTimeMs;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.clientId;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.sessionId;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.traceId;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.spanId;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.errorCode;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.statusCode;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.requestSize;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.responseSize;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.serverTimeMs;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.cacheHits;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.cacheMisses;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.payloadSize;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        value = this.flags;
        h ^= value == null ? 0 : value.hashCode();
        h *= 1000003;
        // The RequestStage hash is XORed in last without a null check, relying on the
        // constructor's rejection of null.
        return h ^ this.rpcState.hashCode();
    }

    /**
     * Never null, unlike every other getter here, because the constructor refuses a null stage.
     */
    @Override
    public final RequestStage getRpcState() {
        return this.rpcState;
    }

    /**
     * The getters below return their fields exactly as stored, in an order that differs from the
     * field order; equals on another RpcStatsValue reads these same methods.
     */
    @Override
    public final Long getSpanId() {
        return this.spanId;
    }

    @Override
    public final Long getTraceId() {
        return this.traceId;
    }

    @Override
    public final Long getSessionId() {
        return this.sessionId;
    }

    @Override
    public final Long getClientId() {
        return this.clientId;
    }

    /**
     * Returns the retries value as passed in; the constructor does not relate it to attempts.
     */
    @Override
    public final Long getRetries() {
        return this.retries;
    }

    @Override
    public final Long getAttempts() {
        return this.attempts;
    }

    @Override
    public final Long getCacheMisses() {
        return this.cacheMisses;
    }

    @Override
    public final Long getServerTimeMs() {
        return this.serverTimeMs;
    }

    @Override
    public final Long getPayloadSize() {
        return this.payloadSize;
    }

    @Override
    public final Long getCacheHits() {
        return this.cacheHits;
    }

    @Override
    public final Long getResponseSize() {
        return this.responseSize;
    }

    /**
     * requestSize and responseSize are separate fields from bytesSent and bytesReceived, and each
     * is returned as passed.
     */
    @Override
    public final Long getRequestSize() {
        return this.requestSize;
    }

    @Override
    public final Long getBytesReceived() {
        return this.bytesReceived;
    }

    @Override
    public final Long getBytesSent() {
        return this.bytesSent;
    }

    @Override
    public final Long getStatusCode() {
        return this.statusCode;
    }

    /**
     * Returns the Long code given as the constructor's error argument, possibly null.
     */
    @Override
    public final Long getErrorCode() {
        return this.errorCode;
    }

    @Override
    public final Long getEndTimeMs() {
        return this.endTimeMs;
    }

    /**
     * startTimeMs is read first in equals, so it is the first field whose mismatch is detected.
     */
    @Override
    public final Long getStartTimeMs() {
        return this.startTimeMs;
    }

    /**
     * flags is returned as one Long; this class reads no bits from it.
     */
    @Override
    public final Long getFlags() {
        return this.flags;
    }

    @Override
    public final Long getQueueTimeMs() {
        return this.queueTimeMs;
    }

    @Override
    public final Long getLatencyMs() {
        return this.latencyMs;
    }

    @Override
    public final Long getBackoffMs() {
        return this.backoffMs;
    }

    /**
     * Returns the value passed as deadline, possibly null; equals reads it as the seventh
     * comparison.
     */
    @Override
    public final Long getDeadlineMs() {
        return this.deadlineMs;
    }
}
