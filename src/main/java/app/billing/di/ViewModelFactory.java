/*
 * Creates view models for a given SavedStateHandle, where the kind code picks both the view model
 * class and how the stored dependencies object is read. Kind 0 expects
 * CancelSubscriptionDependencies, and kinds 1 and 2 expect a ViewModelDependencies whose numbered
 * providers are cast by position. Every other value expects a DaggerAppComponent, of which only
 * the event dispatcher provider is used. Providers are asked for values on each create call, never
 * in the constructor. A dependencies object that does not match the kind fails with
 * ClassCastException at the first cast in create.
 */
package app.billing.di;

import analytics.EventDispatcher;
import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.di2.RouteUpdater;
import app.di2.TeamInteractor;
import app.di2.UserInteractor;
import app.links.AutoOpenPreferences;
import app.location.LocationSource;
import app.stop.detail.StopPropertiesFactory;
import app.ui.text.ApplicationUiFormatters;
import com.veltavik.components.stops.details.StopChipFormatter;
import com.veltavik.domain.interactors.CreateStop;
import com.veltavik.domain.interactors.DeleteRoute;
import com.veltavik.domain.interactors.DeleteStop;
import com.veltavik.domain.interactors.DuplicateStop;
import com.veltavik.domain.interactors.GeocodeStop;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.GetFeatures;
import com.veltavik.domain.interactors.GetPagedRoutes;
import com.veltavik.domain.interactors.GetSubscriptionInfo;
import com.veltavik.domain.privileges.UserPrivilegesManager;
import com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel;
import com.veltavik.ui.home.drawer.DrawerViewModel;
import com.veltavik.ui.search.SearchViewModel;
import com.veltavik.ui.tutorial.TutorialViewModel;
import app.di5.DaggerAppComponent;
import lifecycle.ForegroundLifecycle;
import places.PlaceManager;
import app.ui.dependencies.ViewModelDependencies;
import routes.RouteTimeProvider;
import ui.viewmodel.ViewModelCreator;
public final class ViewModelFactory implements ViewModelCreator {
    /**
     * Only 0, 1 and 2 have their own branch; any other int, such as 3 or -1, builds a
     * TutorialViewModel.
     */
    public final int kind;
    /**
     * Held as Object because its required class changes with kind; nothing checks it until create
     * runs.
     */
    public final Object dependencies;

    public ViewModelFactory(Object dependencies, int kind) {
        this.kind = kind;
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        return switch (kind) {
            case 0 -> {
                var dependencies = (CancelSubscriptionDependencies) this.dependencies;
                // Arguments follow the view model constructor's order: the saved-state handle
                // first, then each provider's value read in field order.
                yield new CancelSubscriptionViewModel(
                        savedStateHandle,
                        dependencies.cancelSubscription.get(),
                        dependencies.session.get(),
                        dependencies.tracker.get(),
                        dependencies.subscriptionManager.get()
                );
            }

            case 1 -> {
                // The numbered providers carry no type, so these casts decide what each slot must
                // supply. Slot 1 must give an Application here but a ForegroundLifecycle for kind
                // 2, and changing the order on either side shifts every later cast.
                var dependencies = (ViewModelDependencies) this.dependencies;
                yield new DrawerViewModel(
                        savedStateHandle,
                        (Application) dependencies.provider1.get(),
                        (UserInteractor) dependencies.provider2.get(),
                        (GetPagedRoutes) dependencies.provider3.get(),
                        (DeleteRoute) dependencies.provider4.get(),
                        (RouteUpdater) dependencies.provider5.get(),
                        (GetSubscriptionInfo) dependencies.provider6.get(),
                        (TeamInteractor) dependencies.provider7.get(),
                        (EventDispatcher) dependencies.provider8.get(),
                        (UserPrivilegesManager) dependencies.provider9.get(),
                        (ApplicationUiFormatters) dependencies.provider10.get(),
                        (Lifecycle) dependencies.provider11.get(),
                        (GetFeatures) dependencies.provider12.get(),
                        (RouteTimeProvider) dependencies.provider13.get(),
                        (com.veltavik.domain.repository.TeamRepository) dependencies.provider14.get()
                );
            }

            case 2 -> {
                var dependencies = (ViewModelDependencies) this.dependencies;
                // Reads the same class as kind 1 but only slots 1 through 13, with different
                // expected types per slot. For example, slot 11 is a Lifecycle in both branches,
                // while slot 2 is a UserInteractor there and a CreateStop here.
                yield new SearchViewModel(
                        savedStateHandle,
                        (ForegroundLifecycle) dependencies.provider1.get(),
                        (CreateStop) dependencies.provider2.get(),
                        (GetActiveRouteSnapshot) dependencies.provider3.get(),
                        (DeleteStop) dependencies.provider4.get(),
                        (PlaceManager) dependencies.provider5.get(),
                        (LocationSource) dependencies.provider6.get(),
                        (EventDispatcher) dependencies.provider7.get(),
                        (GeocodeStop) dependencies.provider8.get(),
                        (DuplicateStop) dependencies.provider9.get(),
                        (AutoOpenPreferences) dependencies.provider10.get(),
                        (Lifecycle) dependencies.provider11.get(),
                        (StopPropertiesFactory) dependencies.provider12.get(),
                        (StopChipFormatter) dependencies.provider13.get()
                );
            }

            default -> {
                // The provider field is cast to javax.inject.Provider before get is called.
                var eventDispatcher = (EventDispatcher) ((javax.inject.Provider) ((DaggerAppComponent) dependencies).eventDispatcherProvider).get();
                yield new TutorialViewModel(
                        savedStateHandle,
                        eventDispatcher
                );
            }
        };
    }
}
