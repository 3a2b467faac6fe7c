/*
 * Holds the providers that the edit-route component draws its collaborators from: 32 that are
 * passed in, plus a toast-controller provider that is not a parameter. The constructor only copies
 * each raw Provider into a typed field. Nothing is resolved here, so each get() call and its cost
 * happen later, in whatever code reads these public fields. The parameters are untyped and
 * positional, so their order is the contract. Swapping two arguments still compiles, and the error
 * only appears when the wrong object is fetched and used as the declared type.
 */
package app.editroute;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import javax.inject.Provider;

import analytics.EventDispatcher;
import app.links.DeepLinkEvent;
import app.settings.SettingsRepository;
import app.toasts.Defaults;
import async.dispatch.PausableDispatcher;
import com.veltavik.analytics.tracking.DriverEvents;
import com.veltavik.components.AppPredicate;
import com.veltavik.domain.interactors.ClearStops;
import com.veltavik.domain.interactors.CreateSharedRoute;
import com.veltavik.domain.interactors.CreateStop;
import com.veltavik.domain.interactors.DeleteStop;
import com.veltavik.domain.interactors.DuplicateStop;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.GetFeatures;
import com.veltavik.domain.interactors.MakeNextStop;
import com.veltavik.domain.interactors.MarkAsDone;
import com.veltavik.domain.interactors.MarkRouteAsCompleted;
import com.veltavik.domain.interactors.ShareRouteProgress;
import com.veltavik.domain.interactors.StartDrivingRoute;
import com.veltavik.domain.interactors.UndoCompletedRoute;
import com.veltavik.domain.interactors.UndoMarkAsDone;
import com.veltavik.domain.interactors.UndoOptimization;
import com.veltavik.domain.interactors.UpdateLastKnownLocation;
import com.veltavik.domain.optimisation.OptimizeActiveRoute;
import com.veltavik.kit.EventQueue;
import com.veltavik.links.UrlIntentProvider;
import com.veltavik.ui.home.editroute.EditRouteFormatters;
import com.veltavik.ui.home.editroute.StartStopNavigationJourney;
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager;
import com.veltavik.ui.home.editroute.map.MapController;
import com.veltavik.ui.home.editroute.paywall.EditRoutePaywallController;
import com.veltavik.ui.home.editroute.toasts.EditRouteToastController;
import com.veltavik.utils.DeepLinkManager;

public final class EditRouteComponentFactory {
    /**
     * Positions do not follow the order in which the fields are declared. For example, argument 2
     * is the UpdateLastKnownLocation provider and argument 4 the GetFeatures provider, even though
     * those two fields are declared last. Argument 32 feeds the DuplicateStop provider.
     */
    public EditRouteComponentFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18, Provider provider19, Provider provider20, Provider provider21, Provider provider22, Provider provider23, Provider provider24, Provider provider25, Provider provider26, Provider provider27, Provider provider28, Provider provider29, Provider provider30, Provider provider31, Provider provider32) {
        // The toast controller always comes from its shared provider instance
        Defaults toastControllerDefault = Defaults.Empty.INSTANCE;
        this.getActiveRouteSnapshotProvider = provider;
        this.updateLastKnownLocationProvider = provider2;
        this.eventQueueProvider = provider3;
        this.getFeaturesProvider = provider4;
        this.applicationProvider = provider5;
        this.lifecycleProvider = provider6;
        this.trackingProvider = provider7;
        this.navigationProvider = provider8;
        this.optimizeActiveRouteProvider = provider9;
        this.deepLinkManagerProvider = provider10;
        this.markAsDoneProvider = provider11;
        this.nextStopProvider = provider12;
        this.makeNextStopProvider = provider13;
        this.clearStopsProvider = provider14;
        this.startDrivingRouteProvider = provider15;
        this.undoProvider = provider16;
        this.nameProvider = provider17;
        this.appPredicateProvider = provider18;
        this.urlIntentProvider = provider19;
        this.createSharedRouteProvider = provider20;
        this.shareRouteProgressProvider = provider21;
        this.formattersProvider = provider22;
        this.createStopProvider = provider23;
        this.deleteStopProvider = provider24;
        this.undoOptimizationProvider = provider25;
        this.undoCompletedRouteProvider = provider26;
        this.paywallControllerProvider = provider27;
        this.internalNavigationProvider = provider28;
        this.mapControllerProvider = provider29;
        this.navigationJourneyProvider = provider30;
        this.driverEventsProvider = provider31;
        this.duplicateStopProvider = provider32;
        // This is the only field not fed by an argument, which is why the class declares 33
        // providers but takes 32.
        this.toastControllerProvider = toastControllerDefault;
    }

    /**
     * Filled from argument 1. Like every field here it is final and public, so consumers read the
     * provider directly and decide when to call get().
     */
    public final Provider<GetActiveRouteSnapshot> getActiveRouteSnapshotProvider;
    /**
     * Filled from argument 3 and delivers the EventQueue of DeepLinkEvent.
     */
    public final Provider<EventQueue<DeepLinkEvent>> eventQueueProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Lifecycle> lifecycleProvider;
    /**
     * Supplies a PausableDispatcher, filled from argument 7.
     */
    public final Provider<PausableDispatcher> trackingProvider;
    /**
     * Supplies a SettingsRepository, filled from argument 8.
     */
    public final Provider<SettingsRepository> navigationProvider;
    public final Provider<OptimizeActiveRoute> optimizeActiveRouteProvider;
    public final Provider<DeepLinkManager> deepLinkManagerProvider;
    public final Provider<MarkAsDone> markAsDoneProvider;
    /**
     * Supplies UndoMarkAsDone, filled from argument 12.
     */
    public final Provider<UndoMarkAsDone> nextStopProvider;
    public final Provider<MakeNextStop> makeNextStopProvider;
    public final Provider<ClearStops> clearStopsProvider;
    public final Provider<StartDrivingRoute> startDrivingRouteProvider;
    /**
     * Supplies MarkRouteAsCompleted, filled from argument 16.
     */
    public final Provider<MarkRouteAsCompleted> undoProvider;
    /**
     * Supplies the EventDispatcher, filled from argument 17.
     */
    public final Provider<EventDispatcher> nameProvider;
    public final Provider<AppPredicate> appPredicateProvider;
    public final Provider<UrlIntentProvider> urlIntentProvider;
    public final Provider<CreateSharedRoute> createSharedRouteProvider;
    public final Provider<ShareRouteProgress> shareRouteProgressProvider;
    public final Provider<EditRouteFormatters> formattersProvider;
    public final Provider<CreateStop> createStopProvider;
    public final Provider<DeleteStop> deleteStopProvider;
    public final Provider<UndoOptimization> undoOptimizationProvider;
    public final Provider<UndoCompletedRoute> undoCompletedRouteProvider;
    public final Provider<EditRoutePaywallController> paywallControllerProvider;
    public final Provider<InternalNavigationManager> internalNavigationProvider;
    public final Provider<MapController> mapControllerProvider;
    public final Provider<StartStopNavigationJourney> navigationJourneyProvider;
    /**
     * Supplies the factory for NavigatedToStop driver events rather than the events themselves. It
     * is filled from argument 31.
     */
    public final Provider<DriverEvents.NavigatedToStop.NavigatedToStopFactory> driverEventsProvider;
    public final Provider<DuplicateStop> duplicateStopProvider;
    public final Provider<EditRouteToastController> toastControllerProvider;
    /**
     * Declared near the end but filled from argument 4.
     */
    public final Provider<GetFeatures> getFeaturesProvider;
    /**
     * Declared last but filled from argument 2.
     */
    public final Provider<UpdateLastKnownLocation> updateLastKnownLocationProvider;
}
