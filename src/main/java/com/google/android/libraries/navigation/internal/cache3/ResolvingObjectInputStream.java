/*
 * ObjectInputStream that, once resolution is enabled, replaces each CacheReference read from the
 * stream with the value its ItemStorage resolves.
 */
package com.google.android.libraries.navigation.internal.cache3;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

final class ResolvingObjectInputStream extends ObjectInputStream {
    private final ItemStorage cache;

    public ResolvingObjectInputStream(InputStream in, ItemStorage cache) throws IOException {
        super(in);
        this.cache = cache;
    }

    /**
     * Only a CacheReference with a non-null entry is replaced by cache.resolve(entry); any other
     * object, or a null entry, is returned as read.
     */
    @Override
    public final Object resolveObject(Object obj) throws IOException {
        if (obj instanceof CacheReference) {
            CacheEntry loader = ((CacheReference) obj).entry;
            if (loader != null) {
                return cache.resolve(loader);
            }
        }
        return obj;
    }

    /**
     * Public wrapper for the protected enableResolveObject; call it before reading.
     */
    public final void enableResolution() {
        this.enableResolveObject(true);
    }
}
