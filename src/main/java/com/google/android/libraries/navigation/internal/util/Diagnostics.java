/*
 * Funnels error reports from many entry points into one optional static handler. Most entry points
 * end in logRateLimited, which counts calls in a shared counter and calls the handler's
 * no-argument a() for only the first ten. reportWithMessage bypasses that limit and passes the
 * throwable to a(th). formatMessage and LazyLogMessage turn a format string and arguments into
 * text without letting a bad format or a throwing toString escape.
 */
package com.google.android.libraries.navigation.internal.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class Diagnostics {
    private static com.google.android.libraries.navigation.internal.ji.a_2 handler;
    private static final com.google.android.libraries.navigation.internal.aai.d LOG = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/lg/o");
    /**
     * Never reset, so after ten counted errors the rate-limited path stays silent for the life of
     * the process.
     */
    private static final AtomicInteger errorCount = new AtomicInteger();
    private static final long startNanos = System.nanoTime();
    private static final double NANOS_PER_MILLI = TimeUnit.MILLISECONDS.toNanos(1);
    private static boolean enabled = false;

    /**
     * Stores the format and arguments and formats them only when getMessage is called, so a
     * message that is never read costs no formatting.
     */
    public static final class LazyLogMessage extends RuntimeException {
        private final Object[] args;
        private final String format;

        public LazyLogMessage(String str, Object... objArr) {
            this.format = str;
            this.args = objArr;
        }

        @Override
        public final String getMessage() {
            return formatMessage(this.format, this.args);
        }
    }

    /**
     * On a bad format the text lists the arguments instead: formatMessage("%d", "x") gives "Error
     * formatting log message: %d: [x, ]: " followed by the exception's toString text.
     */
    public static String formatMessage(String str, Object... objArr) {
        try {
            return String.format(str, objArr);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Error formatting log message: ");
            sb.append(str);
            sb.append(": [");
            if (objArr != null) {
                for (Object obj : objArr) {
                    sb.append(safeToString(obj));
                    sb.append(", ");
                }
            }
            sb.append("]: ");
            sb.append(safeToString(e));
            return sb.toString();
        }
    }

    public static void logFormatted(String str, Object... objArr) {
        reportWithFormat(new LazyLogMessage(str, objArr), str, objArr);
    }

    public static void logRateLimitedWithMessage(String str, Throwable th) {
        logRateLimited(th);
    }

    public static void logException(Throwable th) {
        th.getMessage();
        logRateLimited(th);
    }

    // Only the first ten errors are passed on to the handler.
    public static void logRateLimited(Throwable th) {
        if (errorCount.incrementAndGet() > 10) {
            return;
        }
        // Reads the static field once, so a concurrent setHandler(null) between the null check and
        // the call cannot cause a NullPointerException.
        com.google.android.libraries.navigation.internal.ji.a_2 callback = handler;
        if (callback != null) {
            callback.a();
        }
    }

    public static void logWithMessage(String str, Throwable th) {
        logRateLimited(th);
    }

    /**
     * Falls back to the class name when toString itself throws.
     */
    private static String safeToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return String.valueOf(obj);
        } catch (RuntimeException unused) {
            return obj.getClass().getName();
        }
    }

    public static void reportWithMessage(String str, Throwable th) {
        com.google.android.libraries.navigation.internal.ji.a_2 callback = handler;
        if (callback != null) {
            callback.a(th);
        }
    }

    public static void reportException(Throwable th) {
        logRateLimited(th);
    }

    public static void reportWithFormat(Throwable th, String str, Object... objArr) {
        logRateLimited(th);
    }

    public static void setHandler(com.google.android.libraries.navigation.internal.ji.a_2 callback) {
        handler = callback;
    }
}
