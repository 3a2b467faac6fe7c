/*
 * Returns WorkManager.getInstance for a context, with the call wrapped between opening a handle
 * from d.a and closing it. The handle is closed on both the normal and the failing path.
 */
package com.google.android.apps.gmm.base.service.workmanager;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.libraries.navigation.internal.ld.d;
import com.google.android.libraries.navigation.internal.ld.e;

public class WorkManagerModule {
    public static WorkManager providesWorkManager(Context context) {
        e beginTrace = d.a("WorkManagerModule.providesWorkManager");
        WorkManager instance;
        try {
            instance = WorkManager.getInstance(context);
        } catch (Throwable th) {
            // If the lookup throws, the handle is still closed. A failure while closing is
            // attached as suppressed, so the original throwable is the one rethrown.
            if (beginTrace != null) {
                try {
                    beginTrace.close();
                } catch (Throwable th2) {
                    ThrowableSuppressor.addSuppressedQuietly(th, th2);
                }
            }
            throw th;
        }
        // This point is reached only after a successful lookup. The same null check guards the
        // close here as on the failure path.
        if (beginTrace != null) {
            beginTrace.close();
        }
        return instance;
    }
}
