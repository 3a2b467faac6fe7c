/*
 * IOException that carries an int errorCode; FileCache uses -1 for write failures and returns it
 * from store.
 */
package com.google.android.libraries.navigation.internal.lw;

import java.io.IOException;

public final class StorageException2 extends IOException {
    public final int errorCode;

    public StorageException2(String detailMessage, int errorCode) {
        super(detailMessage);
        this.errorCode = errorCode;
    }
}
