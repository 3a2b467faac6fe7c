/*
 * A ServiceFactory that ignores all three arguments and the type argument S, so no combination of
 * client info source, executor or transport produces a service. ServiceFactoryModule creates one
 * of these on each a() call. Code that dereferences the result without a null check throws
 * NullPointerException.
 */
package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.afo.cd_2;
import com.google.android.libraries.navigation.internal.kf.Transport;
import com.google.android.libraries.navigation.internal.netcache.RouteAction;
import com.google.android.libraries.navigation.internal.ko.Service;
import com.google.android.libraries.navigation.internal.ko.ServiceFactory;

final class NullServiceFactory implements ServiceFactory {
    public NullServiceFactory() {}

    /**
     * Provides no service.
     *
     * @return always {@code null}
     */
    @Override
    public <S extends cd_2> Service<S> createService(cd_2 clientInfoSource, RouteAction callExecutor, Transport transport) {
        return null;
    }
}
