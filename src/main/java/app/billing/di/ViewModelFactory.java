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
import component.AppComponent;
import lifecycle.ForegroundLifecycle;
import places.PlaceManager;
import providers.ViewModelDependencies;
import routes.RouteTimeProvider;
import ui.viewmodel.ViewModelCreator;
/**
 * Creates one kind of view model per instance. The kind decides how the dependencies object is
 * cast.
 */
public final class ViewModelFactory implements ViewModelCreator {
    public final int kind;
    public final Object dependencies;

    /**
     * The dependencies object must match the kind. A mismatch is only caught as a
     * ClassCastException inside create.
     */
    public ViewModelFactory(Object dependencies, int kind) {
        this.kind = kind;
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        // Kind 0 is cancel subscription, kind 1 the drawer, kind 2 search. Any other value builds
        // the tutorial view model.
        return switch (kind) {
            case 0 -> {
                // Kind 0 expects a CancelSubscriptionDependencies.
                var dependencies = (CancelSubscriptionDependencies) this.dependencies;
                yield new CancelSubscriptionViewModel(
                        savedStateHandle,
                        dependencies.cancelSubscription.get(),
                        dependencies.session.get(),
                        dependencies.tracker.get(),
                        dependencies.subscriptionManager.get()
                );
            }

            case 1 -> {
                var dependencies = (ViewModelDependencies) this.dependencies;
                // Kinds 1 and 2 share ViewModelDependencies, but each slot holds a different type
                // per kind. Slot order must match the constructor parameters exactly, since the
                // casts are unchecked until run time.
                yield new DrawerViewModel(
                        savedStateHandle,
                        (Application) dependencies.firstProvider.get(),
                        (UserInteractor) dependencies.secondProvider.get(),
                        (GetPagedRoutes) dependencies.thirdProvider.get(),
                        (DeleteRoute) dependencies.fourthProvider.get(),
                        (RouteUpdater) dependencies.fifthProvider.get(),
                        (GetSubscriptionInfo) dependencies.sixthProvider.get(),
                        (TeamInteractor) dependencies.seventhProvider.get(),
                        (EventDispatcher) dependencies.eighthProvider.get(),
                        (UserPrivilegesManager) dependencies.ninthProvider.get(),
                        (ApplicationUiFormatters) dependencies.tenthProvider.get(),
                        (Lifecycle) dependencies.eleventhProvider.get(),
                        (GetFeatures) dependencies.twelfthProvider.get(),
                        (RouteTimeProvider) dependencies.thirteenthProvider.get()
                );
            }

            case 2 -> {
                var dependencies = (ViewModelDependencies) this.dependencies;
                // The slot meanings here differ from the drawer case. For example, slot one is a
                // ForegroundLifecycle here but an Application there.
                yield new SearchViewModel(
                        savedStateHandle,
                        (ForegroundLifecycle) dependencies.firstProvider.get(),
                        (CreateStop) dependencies.secondProvider.get(),
                        (GetActiveRouteSnapshot) dependencies.thirdProvider.get(),
                        (DeleteStop) dependencies.fourthProvider.get(),
                        (PlaceManager) dependencies.fifthProvider.get(),
                        (LocationSource) dependencies.sixthProvider.get(),
                        (EventDispatcher) dependencies.seventhProvider.get(),
                        (GeocodeStop) dependencies.eighthProvider.get(),
                        (DuplicateStop) dependencies.ninthProvider.get(),
                        (AutoOpenPreferences) dependencies.tenthProvider.get(),
                        (Lifecycle) dependencies.eleventhProvider.get(),
                        (StopPropertiesFactory) dependencies.twelfthProvider.get(),
                        (StopChipFormatter) dependencies.thirteenthProvider.get()
                );
            }

            // The default case treats the dependencies as the AppComponent and reads only its
            // event dispatcher provider.
            default -> {
                // The provider field is cast to javax.inject.Provider before get is called.
                var eventDispatcher = (EventDispatcher) ((javax.inject.Provider) ((AppComponent) dependencies).eventDispatcherProvider).get();
                yield new TutorialViewModel(
                        savedStateHandle,
                        eventDispatcher
                );
            }
        };
    }
}
