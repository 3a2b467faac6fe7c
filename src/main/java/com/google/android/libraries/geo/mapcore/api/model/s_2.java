/*
 * Callback that the r_2 loop polls, reports to and passes delays to.
 */
package com.google.android.libraries.geo.mapcore.api.model;

public interface s_2 {
    void a(long delayMillis);

    void a(String message);

    boolean d();
}
