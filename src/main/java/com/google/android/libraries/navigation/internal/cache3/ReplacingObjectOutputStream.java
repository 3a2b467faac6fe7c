/*
 * ObjectOutputStream that, once replacement is enabled, calls attach with its ItemStorage on each
 * CacheReference it writes.
 */
package com.google.android.libraries.navigation.internal.cache3;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

final class ReplacingObjectOutputStream extends ObjectOutputStream {
    private final ItemStorage cache;

    public ReplacingObjectOutputStream(OutputStream out, ItemStorage cache) throws IOException {
        super(out);
        this.cache = cache;
    }

    /**
     * Returns the same object, so it is written unchanged after being attached.
     */
    @Override
    public final Object replaceObject(Object obj) throws IOException {
        if (obj instanceof CacheReference) {
            ((CacheReference) obj).attach(cache);
        }
        return obj;
    }

    /**
     * Public wrapper for the protected enableReplaceObject; call it before writing.
     */
    public final void enableReplacement() {
        this.enableReplaceObject(true);
    }
}
