/*
 * Interface for objects that can be started, stopped and dumped to a PrintWriter.
 */
package com.google.android.libraries.navigation.internal.session3;

import java.io.PrintWriter;

public interface Lifecycle2 {
    void dump(String str, PrintWriter printWriter);

    void start();

    void stop();
}
