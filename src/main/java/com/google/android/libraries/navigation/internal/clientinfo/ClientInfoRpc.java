/*
 * Binds ClientInfoRpcSpec to the channel of a given RpcClient under a fixed numeric id; the
 * private constructor leaves create as the only entry point.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.rpc.BaseRpc;

public final class ClientInfoRpc extends BaseRpc {
    private ClientInfoRpc(RpcClient rpcClient) {
        super(rpcClient.channel, 1489056936, ClientInfoRpcSpec.INSTANCE);
    }

    public static ClientInfoRpc create(RpcClient rpcClient) {
        return new ClientInfoRpc(rpcClient);
    }
}
