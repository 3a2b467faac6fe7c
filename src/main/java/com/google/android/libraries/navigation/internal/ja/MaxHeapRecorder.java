/*
 * CacheManager registers this callback once for DEVICE_MAX_HEAP_MEGABYTES. On each result it
 * computes the runtime's heap limit in megabytes and writes it into the builder's ClientState.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.primitives.IntCodec;
import com.google.android.libraries.navigation.internal.ni.Callback;
import com.google.android.libraries.navigation.internal.routing.SessionStateProto;
import com.google.android.libraries.navigation.internal.util.NumericUtils;

/**
 * Writes a value derived from the runtime's maximum heap size, in megabytes, into a client state
 * builder.
 */
final class MaxHeapRecorder implements Callback {

  @Override
  public final void onResult(SessionStateProto.ClientState.Builder builder) {
    // Converts to whole megabytes by integer division, e.g. 268435456 bytes / 1048576 = 256, then
    // passes the result through nextPowerOfTwo.
    int maxHeapRounded = NumericUtils.nextPowerOfTwo(IntCodec.toInt(Runtime.getRuntime().maxMemory() / (1024 * 1024)));
    // Makes sure the builder's instance is mutable before the direct field writes below.
    if (!builder.instance.isMutable()) {
        builder.copyOnWriteInternal();
    }
    SessionStateProto.ClientState clientState = (SessionStateProto.ClientState) builder.instance;
    // Sets the presence bit with value 128 together with the value written to buildType.
    clientState.bitField0_ |= 128;
    clientState.buildType = maxHeapRounded;
  }

  public MaxHeapRecorder() {
  }
}
