/*
 * Dagger factory that returns the WorkManager singleton for the injected Application.
 */
package app.di4;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class WorkManagerProvider implements Factory {
    public final Provider<Application> applicationProvider;

    public WorkManagerProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        Intrinsics.checkNotNullParameter(application, "application");
        // getInstance hands back the process-wide WorkManager. Repeated get calls are expected to
        // return the same instance rather than create new ones.
        WorkManager instance = WorkManager.getInstance(application);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(application)");
        return instance;
    }
}
