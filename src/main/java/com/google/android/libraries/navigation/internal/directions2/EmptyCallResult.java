package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.rpc.StatusCheck;

/**
 * A static {@link StatusCheck} which is never ready. This may be used by an RPC invoker
 * implementation that does not provide any useful invocation status.
 */
public final class EmptyCallResult implements StatusCheck {

    /**
     * A single shared instance is enough because it holds no state and isReady is always false.
     */
    public static final EmptyCallResult EMPTY = new EmptyCallResult();

    private EmptyCallResult() {}

    /**
     * The int argument is ignored; this builds another stateless instance like EMPTY.
     */
    public EmptyCallResult(int unused) {}

    @Override
    public boolean isReady() {
        return false;
    }
}
