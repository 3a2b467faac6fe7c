package com.google.android.libraries.navigation.internal.network3;

/**
 * Adds an entry to a request's event log and then finishes that log.
 */
final class DeliveryRunnable implements Runnable {

    private final Request request;
    private final String responseText;
    private final long timestamp;

    @Override
    public final void run() {
        // The entry is added before finish so it is part of the finished log.
        this.request.eventLog.add(this.responseText, this.timestamp);
        // The request's toString labels the finished log.
        this.request.eventLog.finish(this.request.toString());
    }

    public DeliveryRunnable(Request request, String responseText, long timestamp) {
        this.request = request;
        this.responseText = responseText;
        this.timestamp = timestamp;
    }
}
