/*
 * Builds one of several app objects picked by a fixed index, for Dagger's Factory interface. Each
 * get() reads the single injected Provider once and does one of three things with the value: wraps
 * it in a new object, returns it after a null check, or uses it to create a SpeechRecognizer. The
 * index is set at construction and never changes, so an instance always yields the same kind of
 * object. The index must match the type its Provider yields, or the cast throws
 * ClassCastException.
 */
package app.analytics;

import android.app.Application;
import android.net.ConnectivityManager;
import android.speech.SpeechRecognizer;

import com.veltavik.auth.AuthManager;
import com.veltavik.kit.network.AndroidConnectionHelper;
// import com.veltavik.ui.include_stops.IncludeStopsFragment;
import com.veltavik.ui.notes.NotesFragment;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import crashlytics.CrashlyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;
import auth.interceptor.AuthInterceptor;
import lifecycle.LifecycleForegroundState;
import app.firestore.mapper.AddressMapper;
import app.firestore.mapper.InstantMapper;
import app.firestore.mapper.NavigatedTaskMapper;
import app.firestore.mapper.PlaceTypeMapper;
import app.preferences.KeyValueStore;
import app.welnozo.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import app.di5.MapViewModelFactory;

public final class ComponentProvider implements Factory {
    /**
     * Selects the switch branch in get(): values 0 to 8 pick a case, and every other value falls
     * to the default.
     */
    public final int index;
    public final Provider providerFactory;

    public ComponentProvider(
        Provider providerFactory,
        int index) {
        this.index = index;
        this.providerFactory = providerFactory;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Provider provider = this.providerFactory;

        // No result is cached, so each get() builds a fresh object or reads the provider again.
        switch (i) {
            case 0:
                return new FacebookAnalytics((AppEventsLogger) provider.get());
            case 1:
                return new AuthInterceptor((AuthManager) provider.get());
            case 2:
                return new AppPreferences((KeyValueStore) provider.get());
            case 3:
                return new AddressMapper((PlaceTypeMapper) provider.get());
            case 4:
                return new NavigatedTaskMapper((InstantMapper) provider.get());
            case 5:
                LifecycleForegroundState lifecycle = (LifecycleForegroundState) provider.get();
                // Fails with an exception if the provider yields null; otherwise the same value is
                // returned, not wrapped.
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                return lifecycle;
            case 6:
                Application application = (Application) provider.get();
                Intrinsics.checkNotNullParameter(application, "application");
                // Creates a new recognizer from the application on every call, and the next check
                // rejects a null return.
                SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(application);
                Intrinsics.checkNotNullExpressionValue(recognizer, "createSpeechRecognizer(application)");
                return recognizer;
            case 7:
                return new CrashlyticsLogger((FirebaseCrashlytics) provider.get());
            case 8:
                return new AndroidConnectionHelper((ConnectivityManager) provider.get());
            // Case 9 builds the include-stops fragment, which this tree lacks (its screen is here); it
            // comes back with it:
            // case 9:
            //     // Cases 9 and default both expect a MapViewModelFactory, so a wrong index here
            //     // still casts without error.
            //     return new IncludeStopsFragment((MapViewModelFactory) provider.get());
            default:
                // Reached for index 9 and above or any negative index; for example, index 12 also
                // builds a NotesFragment.
                return new NotesFragment((MapViewModelFactory) provider.get());
        }
    }
}
