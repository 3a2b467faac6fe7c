/*
 * Classifies integer error codes into RpcStatus values; only code 14 looks at the throwable, and
 * only Cronet exceptions are passed on to CronetExceptionMapper.
 */
package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;

import org.chromium.net.CronetException;

public class ErrorMapper {
    private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/kt/a");

    // Maps a numeric error code to an RpcStatus that carries the code.
    public static RpcStatus mapErrorCode(int i, Throwable th) {
        RpcStatus rpcStatus;
        // Flattened, the nested tests give: 1 is CANCELED; 3, 9 and 11 are BAD_REQUEST; 4 and 13
        // are SERVER_ERROR; 5 is NOT_FOUND; 7 and 16 are INVALID_GAIA_AUTH_TOKEN; 14 depends on
        // the throwable; every other value, including 0 and negatives, is UNKNOWN.
        if (i != 1) {
            if (i != 7) {
                if (i == 9 || i == 11) {
                    rpcStatus = RpcStatus.BAD_REQUEST;
                } else if (i == 16) {
                    rpcStatus = RpcStatus.INVALID_GAIA_AUTH_TOKEN;
                } else if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            rpcStatus = RpcStatus.NOT_FOUND;
                        } else if (i == 13) {
                            rpcStatus = RpcStatus.SERVER_ERROR;
                        } else if (i != 14) {
                            rpcStatus = RpcStatus.UNKNOWN;
                        } else if (th instanceof CronetException) {
                            rpcStatus = CronetExceptionMapper.classify((CronetException) th).status;
                        } else {
                            rpcStatus = RpcStatus.SERVER_ERROR;
                        }
                    } else {
                        rpcStatus = RpcStatus.SERVER_ERROR;
                    }
                } else {
                    rpcStatus = RpcStatus.BAD_REQUEST;
                }
            } else {
                rpcStatus = RpcStatus.INVALID_GAIA_AUTH_TOKEN;
            }
        } else {
            rpcStatus = RpcStatus.CANCELED;
        }
        // The raw code is attached on every path, so it remains visible even when the status fell
        // back to UNKNOWN.
        return rpcStatus.withStatusCode(i);
    }
}
