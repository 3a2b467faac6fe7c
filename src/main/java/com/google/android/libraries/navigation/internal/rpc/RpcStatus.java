/*
 * Represents the outcome of an RPC as an immutable value: a b_2 code plus an optional description,
 * cause, numeric status code and error details. fromHttpStatus and fromThrowable pick one of the
 * shared constants. The with* methods then derive copies that differ in a single field, and return
 * the same instance when au.a reports that the field already matches. getCanonicalCode turns a
 * status into an al_2 value, preferring the numeric status code over the b_2 code. Equality looks
 * only at the code, so derived copies still equal the constant they came from.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.aae.aj_2;
import com.google.android.libraries.navigation.internal.aae.aq;
import com.google.android.libraries.navigation.internal.aae.au;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aae.cn_2;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.aag.ka_2;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.afo.q_2;
import com.google.android.libraries.navigation.internal.jo.l_2.b_2;
import com.google.android.libraries.navigation.internal.metrics2.al_2;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class RpcStatus {
    private static final d LOGGER = d.a("com/google/android/libraries/navigation/internal/ke/o");
    /**
     * Each constant is built with no description, cause or status code; callers attach those
     * through the with* methods, which leave the constant itself untouched.
     */
    public static final RpcStatus UNKNOWN = new RpcStatus(b_2.HTTP_UNKNOWN_STATUS_CODE);
    public static final RpcStatus TIMEOUT = new RpcStatus(b_2.REQUEST_TIMEOUT);
    public static final RpcStatus IO_ERROR = new RpcStatus(b_2.IO_ERROR);
    public static final RpcStatus CANCELED = new RpcStatus(b_2.CANCELED);
    public static final RpcStatus INVALID_CONTENT_TYPE = new RpcStatus(b_2.PROTOCOL_ERROR_INVALID_CONTENT_TYPE);
    public static final RpcStatus VERSION_MISMATCH = new RpcStatus(b_2.PROTOCOL_ERROR_VERSION_MISMATCH);
    public static final RpcStatus MALFORMED_MESSAGE = new RpcStatus(b_2.MALFORMED_MESSAGE);
    public static final RpcStatus BAD_REQUEST = new RpcStatus(b_2.HTTP_BAD_REQUEST);
    /**
     * Though private, it is still handed out: fromHttpStatus returns it for 403 and fromThrowable
     * for a SecurityException.
     */
    private static final RpcStatus INVALID_API_TOKEN = new RpcStatus(b_2.INVALID_API_TOKEN);
    public static final RpcStatus SERVER_ERROR = new RpcStatus(b_2.HTTP_SERVER_ERROR);
    public static final RpcStatus NO_CONNECTIVITY = new RpcStatus(b_2.NO_CONNECTIVITY);
    public static final RpcStatus UNSUPPORTED_REQUEST_TYPE = new RpcStatus(b_2.UNSUPPORTED_REQUEST_TYPE);
    public static final RpcStatus NOT_FOUND = new RpcStatus(b_2.HTTP_NOT_FOUND);
    public static final RpcStatus INVALID_GAIA_AUTH_TOKEN = new RpcStatus(b_2.INVALID_GAIA_AUTH_TOKEN);
    public static final RpcStatus CANNOT_CREATE_REQUEST = new RpcStatus(b_2.CANNOT_CREATE_REQUEST);
    /**
     * Holds eight numeric status codes that getCanonicalCode checks before the b_2 code, so a
     * status whose statusCode is one of these keys maps here whatever its code is.
     */
    private static final dt<Integer, al_2> GRPC_CODE_MAP = new dv<Integer, al_2>().a(3, al_2.INVALID_ARGUMENT).a(9, al_2.FAILED_PRECONDITION).a(11, al_2.OUT_OF_RANGE).a(13, al_2.INTERNAL).a(14, al_2.UNAVAILABLE).a(4, al_2.DEADLINE_EXCEEDED).a(7, al_2.PERMISSION_DENIED).a(16, al_2.UNAUTHENTICATED).c();
    public final b_2 code;
    public final String description;
    public final Throwable cause;
    /**
     * Null unless withStatusCode set it; it is the key that getCanonicalCode looks up in
     * GRPC_CODE_MAP.
     */
    private final Integer statusCode;
    private final Map<String, q_2> errorDetails;

    /**
     * Used only to build the static constants.
     */
    private RpcStatus(b_2 resultData) {
        this(resultData, null, null, null, (Map) ka_2.b);
    }

    /**
     * Maps an HTTP status to a shared constant without keeping the number; chain withStatusCode to
     * keep it. For example, 503 gives SERVER_ERROR, 401 gives INVALID_GAIA_AUTH_TOKEN, and an
     * unlisted value such as 502 gives UNKNOWN.
     */
    public static RpcStatus fromHttpStatus(int n) {
        switch (n) {
            default: {
                return UNKNOWN;
            }
            case 501: {
                return VERSION_MISMATCH;
            }
            case 500:
            case 503: {
                return SERVER_ERROR;
            }
            case 404: {
                return NOT_FOUND;
            }
            case 403: {
                return INVALID_API_TOKEN;
            }
            case 401: {
                return INVALID_GAIA_AUTH_TOKEN;
            }
            // 400 leaves the switch and reaches the BAD_REQUEST return below.
            case 400: 
        }
        return BAD_REQUEST;
    }

    private RpcStatus(b_2 resultData, String string, Throwable throwable, Integer n, Map<String, q_2> map) {
        this.code = az.a(resultData);
        this.description = string;
        this.cause = throwable;
        this.statusCode = n;
        this.errorDetails = map;
    }

    /**
     * Returns this instance when au.a(cause, throwable) holds; otherwise it builds a new status
     * that keeps every other field. withStatusCode, withDescription and withErrorDetails follow
     * the same pattern.
     */
    public final RpcStatus withCause(Throwable throwable) {
        if (au.a(this.cause, throwable)) {
            return this;
        }
        return new RpcStatus(this.code, this.description, throwable, this.statusCode, this.errorDetails);
    }

    /**
     * If n is a GRPC_CODE_MAP key, setting it changes the result of getCanonicalCode.
     */
    public final RpcStatus withStatusCode(int n) {
        if (au.a(this.statusCode, n)) {
            return this;
        }
        return new RpcStatus(this.code, this.description, this.cause, Integer.valueOf(n), this.errorDetails);
    }

    /**
     * Walks the cause chain from the outermost throwable inward and stops at the first link that
     * matches one of four types, tested in the order shown for each link. The status returned
     * carries the outermost throwable as its cause, so an ExecutionException wrapping a
     * TimeoutException yields TIMEOUT with the ExecutionException attached. With no match, it
     * returns UNKNOWN carrying throwable.
     */
    public static RpcStatus fromThrowable(Throwable throwable) {
        for (Throwable throwable2 = throwable; throwable2 != null; throwable2 = throwable2.getCause()) {
            if (throwable2 instanceof TimeoutException) {
                return TIMEOUT.withCause(throwable);
            }
            if (throwable2 instanceof RpcStatusException) {
                // Returns the embedded status unchanged, without attaching the throwable as its
                // cause.
                return ((RpcStatusException)throwable2).status;
            }
            if (throwable2 instanceof CancellationException) {
                return CANCELED.withCause(throwable);
            }
            // A SecurityException is reported as INVALID_API_TOKEN, like an HTTP 403.
            if (!(throwable2 instanceof SecurityException)) continue;
            return INVALID_API_TOKEN.withCause(throwable);
        }
        return UNKNOWN.withCause(throwable);
    }

    @Override
    public final boolean equals(Object object) {
        // Compares only the code and ignores description, cause, statusCode and errorDetails, so
        // TIMEOUT.withCause(e).equals(TIMEOUT) is true.
        if (object == null) {
            return false;
        }
        if (object instanceof RpcStatus) {
            return ((RpcStatus)object).code.equals(this.code);
        }
        return false;
    }

    @Override
    public final String toString() {
        // A null cause is printed as an empty string and is never passed to cn_2.a.
        return aq.a(this).a("errorCode", this.code).a("description", this.description).a("cause", this.cause == null ? "" : cn_2.a(this.cause)).a("errorDetails", aj_2.b(',').a('=').a(this.errorDetails)).toString();
    }

    public final RpcStatus withDescription(String string) {
        if (au.a(this.description, string)) {
            return this;
        }
        return new RpcStatus(this.code, string, this.cause, this.statusCode, this.errorDetails);
    }

    public final RpcStatus withErrorDetails(Map<String, q_2> map) {
        if (au.a(this.errorDetails, map)) {
            return this;
        }
        return new RpcStatus(this.code, this.description, this.cause, this.statusCode, map);
    }

    /**
     * Returns the GRPC_CODE_MAP entry when statusCode is one of its keys; for example,
     * withStatusCode(14) on any status gives UNAVAILABLE. Otherwise the b_2 code decides.
     */
    public final al_2 getCanonicalCode() {
        if (GRPC_CODE_MAP.containsKey(this.statusCode)) {
            return GRPC_CODE_MAP.get(this.statusCode);
        }
        // Maps the error code by its ordinal position.
        switch (this.code.ordinal()) {
            // Each case is tied to where a constant sits in b_2, so reordering b_2 shifts every
            // mapping here.
            case 0: {
                return al_2.PROTOCOL_ERROR_INVALID_CONTENT_TYPE;
            }
            case 1: {
                return al_2.PROTOCOL_ERROR_VERSION_MISMATCH;
            }
            case 2: {
                return al_2.HTTP_BAD_REQUEST;
            }
            case 3: {
                return al_2.HTTP_NOT_FOUND;
            }
            case 4: {
                return al_2.HTTP_SERVER_ERROR;
            }
            case 6: {
                return al_2.IO_ERROR;
            }
            case 7: {
                return al_2.NO_CONNECTIVITY;
            }
            case 8: {
                return al_2.INVALID_API_TOKEN;
            }
            case 9: {
                return al_2.INVALID_GAIA_AUTH_TOKEN;
            }
            case 10: {
                return al_2.MALFORMED_MESSAGE;
            }
            case 13: {
                return al_2.REQUEST_TIMEOUT;
            }
            case 15: {
                return al_2.CANCELED;
            }
            case 16: {
                return al_2.UNSUPPORTED_REQUEST_TYPE;
            }
            case 17: {
                return al_2.CANNOT_CREATE_REQUEST;
            }
        }
        // Reached for ordinals 5, 11, 12 and 14 and for any ordinal above 17, since none of these
        // has a case.
        return al_2.HTTP_UNKNOWN_STATUS_CODE;
    }

    @Override
    public final int hashCode() {
        // Hashes only the code, which keeps it consistent with equals.
        return this.code.hashCode();
    }
}
