/*
 * Builds one of ten objects chosen by index, each constructed new from three providers on every
 * get call. Every case except 4 resolves all three providers once, in order, and casts their
 * values; case 4 passes its third provider on unresolved. Indices 0 to 8 have their own case, and
 * every other value builds RouteHtmlAdapter. A provider of the wrong type for an index only shows
 * up as ClassCastException when get runs.
 */
package app.di;

import android.app.Application;

import analytics.EventDispatcher;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
// import formatting.StopFormatter;
import app.ui.text.ApplicationUiFormatters;
import app.network.RoutingApi;
import javax.inject.Provider;
import app.repository.RouteRepository;
import app.settings.SettingsRepository;
import com.veltavik.utils.printing.RouteHtmlAdapter;
import app.stop.detail.StopPropertiesFactory;
import routes.StopStore;
import app.di2.RouteUpdater;
import app.di2.TeamInteractor;
import com.veltavik.domain.repository.TeamRepository;
import app.di2.UserInteractor;
import com.veltavik.components.formatters.UiFormatters;

import com.veltavik.utils.locales.AndroidLanguageManager;
import com.veltavik.api.navigation.CircuitInternalNavigationSessionManager;
import com.veltavik.auth.AuthManager;
import com.veltavik.auth.email.LoginWithEmail;
import com.veltavik.auth.login.LoginVerifier;
import com.veltavik.auth.phone.LoginWithPhone;
import com.veltavik.components.AppPredicate;
import com.veltavik.core.logs.InternalLogger;
import com.veltavik.di.initializers.UnhandledExceptionInitializer;
import com.veltavik.domain.interactors.ImportSharedRoute;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.domain.utils.UserUtils;
import com.veltavik.utils.UserSessionManager;
import com.google.firebase.auth.FirebaseAuth;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.push.IntercomPushClient;

import org.threeten.bp.Clock;

// Creates the binding selected by index from three dependencies.
public final class SessionServiceFactory implements Factory {
    /**
     * Chooses the case in get; 9 and any value outside 0 to 8, negatives included, reach default.
     */
    public final int index;

    /**
     * The type each position must yield differs by index; for example, the first provider yields
     * an Application for 0, 1 and default but a FirebaseAuth for 3 and 4.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    @Override
    public Object get() {
        switch (index) {
            case 0: {
                Application application = (Application) firstProvider.get();
                Intercom intercom = (Intercom) secondProvider.get();
                IntercomPushClient pushClient = (IntercomPushClient) thirdProvider.get();
                // Takes the same Intercom and IntercomPushClient types that ServiceFactory index 0
                // and PushClientFactory produce.
                return new IntercomMessenger(application, intercom, pushClient);
            }
            case 1: {
                Application application = (Application) firstProvider.get();
                UpdateSettings updateSettings = (UpdateSettings) secondProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) thirdProvider.get();
                return new AndroidLanguageManager(application, updateSettings, settingsRepository);
            }
            case 2: {
                // The first provider must yield a RoutingApi, the type that ServiceFactory index 5
                // passes through unchanged.
                RoutingApi sessionStore = (RoutingApi) firstProvider.get();
                AuthManager authManager = (AuthManager) secondProvider.get();
                // This is the threeten backport Clock, not java.time.Clock, so a provider yielding
                // the latter fails the cast.
                Clock clock = (Clock) thirdProvider.get();
                return new CircuitInternalNavigationSessionManager(sessionStore, authManager, clock);
            }
            case 3: {
                // Cases 3 and 4 both take FirebaseAuth first, but the EventDispatcher sits third
                // here and second in case 4.
                FirebaseAuth auth = (FirebaseAuth) firstProvider.get();
                LoginVerifier verifier = (LoginVerifier) secondProvider.get();
                EventDispatcher tracker = (EventDispatcher) thirdProvider.get();
                return new LoginWithEmail(auth, verifier, tracker);
            }
            case 4: {
                FirebaseAuth auth = (FirebaseAuth) firstProvider.get();
                EventDispatcher tracker = (EventDispatcher) secondProvider.get();
                // The third provider is handed over itself rather than resolved, so its value is
                // fetched later by LoginWithPhone, possibly more than once or not at
                // all.
                return new LoginWithPhone(auth, tracker, thirdProvider);
            }
            case 5: {
                // StopStore comes first and ApplicationUiFormatters third here; default uses the
                // same two types with the formatter second and StopStore third.
                StopStore stopStore = (StopStore) firstProvider.get();
                AppPredicate predicate = (AppPredicate) secondProvider.get();
                ApplicationUiFormatters stopFormatter = (ApplicationUiFormatters) thirdProvider.get();
                return new StopPropertiesFactory(stopStore, predicate, stopFormatter);
            }
            case 6: {
                UserSessionManager sessionManager = (UserSessionManager) firstProvider.get();
                // The same LogBroadcaster type also feeds FirePushTokenProvider in ServiceFactory
                // index 8.
                app.error.logging.LogBroadcaster logger = (app.error.logging.LogBroadcaster) secondProvider.get();
                InternalLogger internalLogger = (InternalLogger) thirdProvider.get();
                return new UnhandledExceptionInitializer(sessionManager, logger, internalLogger);
            }
            case 7: {
                // The same scope is also passed to the constructors of GetAppUpdates,
                // CreateRouteDependencies and SyncSettings.
                CoroutineScope scope = (CoroutineScope) firstProvider.get();
                UserInteractor getUser = (UserInteractor) secondProvider.get();
                TeamRepository teamsRepository = (TeamRepository) thirdProvider.get();
                // TeamInteractor is also the type that InteractorFactory index 3 reads from its
                // third provider to build SyncSettings.
                return new TeamInteractor(scope, getUser, teamsRepository);
            }
            case 8: {
                RouteRepository routeRepository = (RouteRepository) firstProvider.get();
                RouteUpdater sharedRouteSource = (RouteUpdater) secondProvider.get();
                UserUtils userUtils = (UserUtils) thirdProvider.get();
                return new ImportSharedRoute(routeRepository, sharedRouteSource, userUtils);
            }
            // Reached for index 9 and every unlisted value, so a mistyped index builds
            // RouteHtmlAdapter here, whereas ServiceFactory throws AssertionError for one.
            default: {
                Application application = (Application) firstProvider.get();
                ApplicationUiFormatters stopFormatter = (ApplicationUiFormatters) secondProvider.get();
                StopStore stopStore = (StopStore) thirdProvider.get();
                return new RouteHtmlAdapter(application, stopFormatter, stopStore);
            }
        }
    }

    /**
     * Index is passed last; the provider argument order fixes which types each case expects in
     * which position.
     */
    public SessionServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
}
