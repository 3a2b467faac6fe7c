/*
 * A CrashThreshold whose static factory returns the BoundedBufferImpl subclass; that subclass
 * reaches the private two-argument constructor through the public three-argument one.
 */
package com.google.android.apps.gmm.recovery.crashloop;

import com.google.android.libraries.navigation.internal.threshold.CrashThreshold;

public class BoundedBuffer implements CrashThreshold {
    private BoundedBuffer(int maxItems, int bufferSize) {
    }

    /**
     * The byte argument only tells this overload apart from the private one.
     */
    public BoundedBuffer(int maxItems, int bufferSize, byte unused) {
        this(maxItems, bufferSize);
    }

    public static BoundedBuffer create(int maxItems, int bufferSize) {
        // The buffer size is always 16 KiB, whatever the caller passes.
        return new BoundedBufferImpl(maxItems, 16384);
    }

}
