package com.eltavo.route_optimiser;

/**
 * Throwable passed down a stream to signal an error that should be suppressed rather than
 * reported.
 */
public class RxErrors extends Throwable {
    /* Throwable used to signal that an Rx error should be suppressed
    */

    public static RxErrors SUPRESS() { return new RxErrors(); }
}
