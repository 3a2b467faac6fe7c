package app.providers;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Supplies the application's default shared preferences, so every caller shares one file.
 */
public final class SharedPreferencesProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;

    public SharedPreferencesProvider(javax.inject.Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        rk.g_2.f(application, "application");
        SharedPreferences defaultSharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(application);
        rk.g_2.e(defaultSharedPreferences, "getDefaultSharedPreferences(application)");
        return defaultSharedPreferences;
    }
}
