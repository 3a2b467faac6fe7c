/*
 * Defines the single counter definition log_error, built with 1L as its second argument, and lists
 * it in errorCodes so it can be handled as an array.
 */
package com.google.android.libraries.navigation.internal.og;

import com.google.android.libraries.navigation.internal.metrics.CounterDefinition;

/**
 * Counter definitions for logging errors.
 */
public final class ErrorCodes {
    public static final CounterDefinition LOG_ERROR;

    public static final CounterDefinition[] errorCodes;

    static {
        LOG_ERROR = new CounterDefinition("log_error", 1L);

        errorCodes = new CounterDefinition[]{
                LOG_ERROR
        };
    }
}
