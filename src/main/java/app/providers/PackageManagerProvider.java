/*
 * Factory that returns the PackageManager of the Application supplied by the injected provider.
 * The application and its package manager both go through Kotlin null checks, so a null from
 * either throws instead of being returned.
 */
package app.providers;

import android.app.Application;
import android.content.pm.PackageManager;

public final class PackageManagerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;

    public PackageManagerProvider(javax.inject.Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        PackageManager packageManager = application.getPackageManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageManager, "application.packageManager");
        return packageManager;
    }
}
