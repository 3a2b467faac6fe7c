package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.kf.ChannelHost;

/**
 * Pairs the channel used for calls with the invoker for typed requests.
 */
public interface RpcService<I, O> {
    ChannelHost getChannel();
    RpcInvoker<I, O> getInvoker();
}
