/*
 * Named endpoint that accepts a ResultCallback through attach.
 */
package com.google.android.libraries.navigation.internal.network2;

public interface RequestSink {
    String getName();

    void attach(ResultCallback resultCallback);
}
