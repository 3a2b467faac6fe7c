/*
 * Body of the AppStorage setup task: creates the testdata directory for both base choices and the
 * cache directory. It resolves them through subDirNoCreate, because the waiting getters would
 * block on this very task.
 */
package com.google.android.libraries.navigation.internal.util;

import android.content.Context;

final class TestDataCreator implements Runnable {
    private final Context context;

    @Override
    public final void run() {
        AppStorage.subDirNoCreate(this.context, false, "testdata", false).mkdir();
        AppStorage.subDirNoCreate(this.context, true, "testdata", false).mkdir();
        AppStorage.subDirNoCreate(this.context, false, "cache", false).mkdir();
    }

    public TestDataCreator(Context context) {
        this.context = context;
    }
}
