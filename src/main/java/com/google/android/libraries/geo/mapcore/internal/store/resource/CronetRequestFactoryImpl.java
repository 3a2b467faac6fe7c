/*
 * Declares a Glide Cronet request factory with no members of its own, plus a nested
 * application-component interface through which an instance is obtained.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import com.bumptech.glide.integration.cronet.CronetRequestFactory;
import com.google.android.libraries.navigation.internal.components.ApplicationComponent;

public final class CronetRequestFactoryImpl implements CronetRequestFactory {
    public interface FactoryProvider extends ApplicationComponent {
        CronetRequestFactoryImpl getRequestFactory();
    }
}
