package app.providers;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * Supplies the application's package manager; the application must not be null.
 */
public final class PackageManagerProvider implements zi.c_2 {
    public final fk.a_2<Application> applicationProvider;

    public PackageManagerProvider(fk.a_2<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        rk.g_2.f(application, "application");
        PackageManager packageManager = application.getPackageManager();
        rk.g_2.e(packageManager, "application.packageManager");
        return packageManager;
    }
}
