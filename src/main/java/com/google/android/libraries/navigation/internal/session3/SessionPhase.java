/*
 * Interface with begin, end and reset hooks, none returning a value.
 */
package com.google.android.libraries.navigation.internal.session3;

public interface SessionPhase {
    void begin();

    void end();

    void reset();
}
