/*
 * Builds one of twelve object kinds on demand for dependency injection. The id fixed at
 * construction picks a case in get(), which reads values from firstArg and otherArg, casts them to
 * the types that case needs and passes them to a constructor. Cases 0 to 10 each build one type,
 * and any other id, including negative ones, falls to the default and builds an
 * AddressPickerFragment. Every call to get() runs a constructor, so two calls never return the
 * same instance.
 */
package app.di6;

import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import analytics.EventDispatcher;
import billing.SubscriptionStore;
import app.country.CountryCodeProvider;
import devsettings.DevSettings;
import app.dispatch.DispatcherProvider;
import com.veltavik.components.formatters.UiFormatters;
import app.error.logging.LogBroadcaster;
import app.navmap.NavigationPools;
import ui.polyline.PolylineRenderer;
import app.preferences.KeyValueStore;
import app.repository.SettingsRepository;
import app.repository.StopRepository;
import navigation2.RouteFetcher;
import app.di2.UserInteractor;
import app.di5.MapViewModelFactory;

import com.veltavik.components.dialog.DialogFactory;
import com.veltavik.data.auth.FireApiTokenProvider;
import com.veltavik.domain.interactors.StartInternalNavigationSession;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.ui.billing.cancel.CancelSubscriptionFragment;
import com.veltavik.ui.dialogs.package_id.PackageLabelIntroductionFragment;
import com.veltavik.ui.edit.EditStopBottomSheetFragment;
import com.veltavik.ui.search.AddressPickerFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.threeten.bp.Clock;

public final class SwitchingProvider implements dagger.internal.Factory {
    /**
     * Picks the case in get(). It is fixed for the life of the provider, so one instance always
     * builds the same type.
     */
    public final int id;
    /**
     * What type this provider must supply depends on id. A mismatch surfaces as ClassCastException
     * only when get() runs.
     */
    public final javax.inject.Provider firstArg;
    public final javax.inject.Provider otherArg;

    /**
     * Nothing is fetched from the providers here, so their values are produced only when get() is
     * called.
     */
    public SwitchingProvider(
            javax.inject.Provider firstArg,
            javax.inject.Provider otherArg, int id) {
        this.id = id;
        this.firstArg = firstArg;
        this.otherArg = otherArg;
    }

    // The id selects which dependency is built from the two providers
    @Override
    public final Object get() {
        // Each case calls firstArg.get() before otherArg.get(), so any work the two providers do
        // happens in that order.
        switch (id) {
            case 0: {
                Application application = (Application) firstArg.get();
                PackageManager packageManager = (PackageManager) otherArg.get();
                return new PackageQueries(application, packageManager);
            }

            case 1: {
                KeyValueStore keyValueStore = (KeyValueStore) firstArg.get();
                Clock clock = (Clock) otherArg.get();
                return new SubscriptionStore(keyValueStore, clock);
            }

            case 2: {
                TelephonyManager telephonyManager = (TelephonyManager) firstArg.get();
                DevSettings devSettings = (DevSettings) otherArg.get();
                return new CountryCodeProvider(telephonyManager, devSettings);
            }

            case 3: {
                FirebaseAuth auth = (FirebaseAuth) firstArg.get();
                LogBroadcaster logBroadcaster = (LogBroadcaster) otherArg.get();
                return new FireApiTokenProvider(auth, logBroadcaster);
            }

            case 4: {
                CoroutineScope scope = (CoroutineScope) firstArg.get();
                SettingsRepository settingsRepository = (SettingsRepository) otherArg.get();
                return new UserInteractor(scope, settingsRepository);
            }

            case 5: {
                StopRepository stopRepository = (StopRepository) firstArg.get();
                RouteFetcher sessionManager = (RouteFetcher) otherArg.get();
                return new StartInternalNavigationSession(stopRepository, sessionManager);
            }

            case 6: {
                MapViewModelFactory viewModelFactory = (MapViewModelFactory) firstArg.get();
                DialogFactory dialogFactory = (DialogFactory) otherArg.get();
                return new CancelSubscriptionFragment(viewModelFactory, dialogFactory);
            }

            case 7: {
                UpdateSettings updateSettings = (UpdateSettings) firstArg.get();
                EventDispatcher tracker = (EventDispatcher) otherArg.get();
                return new PackageLabelIntroductionFragment(updateSettings, tracker);
            }

            case 8: {
                MapViewModelFactory viewModelFactory = (MapViewModelFactory) firstArg.get();
                EventDispatcher tracker = (EventDispatcher) otherArg.get();
                return new EditStopBottomSheetFragment(viewModelFactory, tracker);
            }

            // Unlike every other case, NavigationPools receives the providers themselves rather
            // than their values, so nothing is fetched from them at this point.
            case 9:
                return new NavigationPools(
                        firstArg,
                        otherArg);

            case 10: {
                Activity activity = (Activity) firstArg.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) otherArg.get();
                return new PolylineRenderer(activity, dispatcherProvider);
            }

            // Reached for id 11 and for every id outside 0 to 10, so an unexpected id yields this
            // fragment rather than an error.
            default: {
                MapViewModelFactory viewModelFactory = (MapViewModelFactory) firstArg.get();
                app.ui.text.ActivityUiFormatters uiFormatters = (app.ui.text.ActivityUiFormatters) otherArg.get();
                return new AddressPickerFragment(viewModelFactory, uiFormatters);
            }
        }
    }
}
