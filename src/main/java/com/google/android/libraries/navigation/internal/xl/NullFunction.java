/*
 * A function that maps every input to null. Its shared instance lets ExecutorBridge.attachLogger
 * turn a future of any type into a Void future that keeps only its completion.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.aae.ai_2;

public final class NullFunction implements ai_2 {
    public static final NullFunction instance = new NullFunction(0);

    private NullFunction() {
    }

    @Override
    public final Object a(Object obj) {
        return null;
    }

    public NullFunction(int kind) {
    }
}
