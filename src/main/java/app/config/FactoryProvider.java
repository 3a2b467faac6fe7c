/*
 * Dagger factory that makes a new DateRanges on each get(); InstanceHolder keeps one shared
 * factory.
 */
package app.config;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory {
    @Override
    public final Object get() {
        return new DateRanges();
    }

    public static final class InstanceHolder {
        public static final FactoryProvider INSTANCE = new FactoryProvider();
    }
}
