/*
 * Factory that returns the default SharedPreferences of the Application supplied by the injected
 * provider, as PreferenceManager resolves it for that context.
 */
package app.providers;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SharedPreferencesProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;

    public SharedPreferencesProvider(javax.inject.Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        // A null application, or a null preferences object, fails the Kotlin null checks and
        // throws instead of being returned.
        SharedPreferences defaultSharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(application)");
        return defaultSharedPreferences;
    }
}
