/*
 * Builds one of five objects chosen by index, each constructed new from four providers that every
 * case resolves once and in order. Indices 0 to 3 have their own case, and 4 and any other value
 * build UpdateStartEndStop. The same dependency type can sit at different provider positions from
 * case to case, so the providers passed in must match the index they are paired with, or get
 * throws ClassCastException.
 */
package app.di.interactors;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import app.navigation.EditStopHost;
import javax.inject.Provider;
import app.repository.RouteRepository;
import app.repository.StopRepository;
import app.settings.SettingsRepository;
import app.di2.TeamInteractor;
import app.di2.UserInteractor;
import com.veltavik.components.formatters.UiFormatters;
import analytics.EventDispatcher;

import com.veltavik.auth.google.LoginWithGoogle;
import com.veltavik.auth.login.LoginVerifier;
import com.veltavik.domain.interactors.CreateStop;
import com.veltavik.domain.interactors.DeleteRoute;
import com.veltavik.domain.interactors.DeleteStop;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.IncludeSkippedStopsDueToTimeWindow;
import com.veltavik.domain.interactors.SyncSettings;
import com.veltavik.domain.interactors.UpdateRoute;
import com.veltavik.domain.interactors.UpdateStartEndStop;
import com.veltavik.domain.interactors.ValidateActiveRoute;

// Creates the binding selected by index from four dependencies.
public final class InteractorFactory implements Factory {
    /**
     * Fixed at construction; negative or large values fall to default rather than failing.
     */
    public final int index;

    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    /**
     * Every case resolves this provider as well, so each get call reads all four providers before
     * constructing anything.
     */
    public final Provider fourthProvider;

    @Override
    public Object get() {
        switch (index) {
            case 0: {
                GoogleSignInClient authClient = (GoogleSignInClient) firstProvider.get();
                LoginVerifier verifier = (LoginVerifier) secondProvider.get();
                EventDispatcher tracker = (EventDispatcher) thirdProvider.get();
                Application application = (Application) fourthProvider.get();
                // The Application comes last here, whereas LoginWithEmail and LoginWithPhone in
                // SessionServiceFactory take FirebaseAuth first and no Application.
                return new LoginWithGoogle(authClient, verifier, tracker, application);
            }
            case 1: {
                // Both DeleteRoute here and UpdateStartEndStop in default take a EditStopHost,
                // but from different provider positions: second here and fourth there.
                ValidateActiveRoute validateActiveRoute = (ValidateActiveRoute) firstProvider.get();
                EditStopHost optimizer = (EditStopHost) secondProvider.get();
                RouteRepository routeRepository = (RouteRepository) thirdProvider.get();
                StopRepository stopRepository = (StopRepository) fourthProvider.get();
                return new DeleteRoute(validateActiveRoute, optimizer, routeRepository, stopRepository);
            }
            case 2: {
                UpdateRoute updateRoute = (UpdateRoute) firstProvider.get();
                StopRepository stopRepository = (StopRepository) secondProvider.get();
                // EditStopHost sits at a third position here: second in case 1, third here, fourth
                // in default.
                EditStopHost optimizer = (EditStopHost) thirdProvider.get();
                // Resolved eagerly like the other three, so a snapshot is fetched from its
                // provider each time this interactor is built.
                GetActiveRouteSnapshot snapshot = (GetActiveRouteSnapshot) fourthProvider.get();
                return new IncludeSkippedStopsDueToTimeWindow(updateRoute, stopRepository, optimizer, snapshot);
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) firstProvider.get();
                UserInteractor getUser = (UserInteractor) secondProvider.get();
                // Needs a TeamInteractor, the type SessionServiceFactory index 7 builds from a
                // scope, a UserInteractor and a TeamRepository.
                TeamInteractor teamInteractor = (TeamInteractor) thirdProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) fourthProvider.get();
                return new SyncSettings(scope, getUser, teamInteractor, settingsRepository);
            }
            // Reached for 4 and every unmatched index; DeleteStop must come second and CreateStop
            // third, and swapping those providers fails the casts.
            default: {
                StopRepository stopRepository = (StopRepository) firstProvider.get();
                DeleteStop deleteStop = (DeleteStop) secondProvider.get();
                CreateStop createStop = (CreateStop) thirdProvider.get();
                EditStopHost optimizer = (EditStopHost) fourthProvider.get();
                return new UpdateStartEndStop(stopRepository, deleteStop, createStop, optimizer);
            }
        }
    }

    /**
     * Index is passed last but stored first; providers are told apart by position only, so call
     * sites must follow each case's order.
     */
    public InteractorFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
}
