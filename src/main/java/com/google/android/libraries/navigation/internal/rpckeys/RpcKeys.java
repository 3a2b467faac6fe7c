package com.google.android.libraries.navigation.internal.rpckeys;

import com.google.android.libraries.navigation.internal.ahc.f_2;
import com.google.android.libraries.navigation.internal.rpc.RpcPath;

/**
 * Provides grpc keys for rpc transport mapping.
 */
public final class RpcKeys {
    // Call option key holding an rpc's path.
    public static final f_2<RpcPath> rpcPathKey = f_2.a("com.google.android.libraries.grpc.CallOptionsKeys.CONSTANT_RPC_PATH_KEY");
}
