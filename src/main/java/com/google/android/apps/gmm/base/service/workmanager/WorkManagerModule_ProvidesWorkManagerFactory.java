/*
 * Factory that supplies a WorkManager on each a() call. It takes a Context from its provider,
 * passes it to WorkManagerModule.providesWorkManager, and passes that result through i_2.b before
 * returning it.
 */
package com.google.android.apps.gmm.base.service.workmanager;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.aht.a_2;

public final class WorkManagerModule_ProvidesWorkManagerFactory implements d {
    private final a_2<Context> contextProvider;

    private WorkManagerModule_ProvidesWorkManagerFactory(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    private static WorkManager provideWorkManager(Context context) {
        return i_2.b(WorkManagerModule.providesWorkManager(context));
    }

    public static WorkManagerModule_ProvidesWorkManagerFactory create(a_2<Context> provider) {
        return new WorkManagerModule_ProvidesWorkManagerFactory(provider);
    }

    @Override
    public final Object a() {
        return get();
    }

    private final WorkManager get() {
        // The Context is read from the provider on every call, not at construction.
        return provideWorkManager(this.contextProvider.a());
    }
}
