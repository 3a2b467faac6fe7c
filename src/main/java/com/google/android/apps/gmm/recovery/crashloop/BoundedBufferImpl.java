/*
 * Concrete BoundedBuffer that BoundedBuffer.create returns, forwarding both sizes upward.
 */
package com.google.android.apps.gmm.recovery.crashloop;

final class BoundedBufferImpl extends BoundedBuffer {
    public BoundedBufferImpl(int maxItems, int bufferSize) {
        super(maxItems, bufferSize, (byte) 0);
    }
}
