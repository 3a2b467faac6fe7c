/*
 * An IOException for SQLite disk cache failures that carries an integer error code. The code is
 * zero unless the cause is a NativeException whose code falls in the disk-cache range, and then it
 * is rebased to start at zero.
 */
package com.google.android.libraries.geo.mapcore.internal.store.diskcache;

import com.google.android.apps.gmm.jni.util.NativeException;

import java.io.IOException;

public final class SqliteDiskCacheException extends IOException {
    public final int errorCode;

    public SqliteDiskCacheException() {
        super("Failed to create sqlite disk cache directory");
        this.errorCode = 0;
    }

    public SqliteDiskCacheException(Throwable th) {
        super(th);
        int code = 0;
        // Native disk cache errors use codes 65536..81919; store them relative to 65536.
        if (th instanceof NativeException) {
            int nativeCode = ((NativeException)th).code;
            int base = 65536;
            // For example, native code 65540 becomes 4, while 81920 or 100 leave the code at 0.
            if ((nativeCode >= base) && (nativeCode < 0x14000)) {
                code = nativeCode - base;
            }
        }
        this.errorCode = code;
    }
}
