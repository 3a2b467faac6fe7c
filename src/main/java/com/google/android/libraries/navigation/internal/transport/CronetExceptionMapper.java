/*
 * Turns a Cronet exception into an RpcStatusException. A NetworkException is classified by the
 * integer its d() returns. Other CronetExceptionImpl instances are searched along their cause
 * chain for host-lookup, connection or SSL failures. Anything else becomes UNKNOWN, with the
 * original exception attached as cause.
 */
package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.base.CauseChain;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.rpc.RpcStatusException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Iterator;

import javax.net.ssl.SSLException;

import org.chromium.net.CronetException;
import org.chromium.net.NetworkException;
import org.chromium.net.impl.CronetExceptionImpl;

public final class CronetExceptionMapper {
    public static RpcStatusException classify(CronetException cronetException) {
        if (cronetException instanceof NetworkException) {
            // Codes 1, 3 and 5 through 10 become IO_ERROR, 2 becomes NO_CONNECTIVITY and 4 becomes
            // TIMEOUT; any other code returns UNKNOWN with the exception attached, and the cause
            // chain is not examined.
            switch (((NetworkException) cronetException).d()) {
                case 1:
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    return new RpcStatusException(RpcStatus.IO_ERROR);
                case 2:
                    return new RpcStatusException(RpcStatus.NO_CONNECTIVITY);
                case 4:
                    return new RpcStatusException(RpcStatus.TIMEOUT);
                default:
                    return new RpcStatusException(RpcStatus.UNKNOWN.withCause(cronetException));
            }
        }
        if (cronetException instanceof CronetExceptionImpl) {
            // Any connectivity-related cause in the chain counts as no connectivity.
            Iterator<Throwable> it = CauseChain.of(cronetException).iterator();
            // The first UnknownHostException, ConnectException or SSLException found ends the
            // search; if none occurs, control falls through to the UNKNOWN result below.
            while (it.hasNext()) {
                Throwable next = it.next();
                if ((next instanceof UnknownHostException) || (next instanceof ConnectException) || (next instanceof SSLException)) {
                    return new RpcStatusException(RpcStatus.NO_CONNECTIVITY);
                }
            }
        }
        return new RpcStatusException(RpcStatus.UNKNOWN.withCause(cronetException));
    }
}
