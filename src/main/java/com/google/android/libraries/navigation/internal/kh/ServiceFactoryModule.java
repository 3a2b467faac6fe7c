/*
 * Supplies a ServiceFactory through a(). Each call constructs a new NullServiceFactory, which
 * creates no services, and returns what i_2.b gives for it. No instance is kept between calls.
 */
package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.ko.ServiceFactory;

public final class ServiceFactoryModule implements d {

    @Override
    public final Object a() {
        return createServiceFactory();
    }

    private static ServiceFactory createServiceFactory() {
        NullServiceFactory serviceFactory = new NullServiceFactory();
        return i_2.b(serviceFactory);
    }
}
