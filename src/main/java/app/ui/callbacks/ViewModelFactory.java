/*
 * Builds one of four view models from a saved state handle and a source object holding providers.
 * The kind chooses both the type the source must have and which model is built. Every call runs
 * get on the needed providers again.
 */
package app.ui.callbacks;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.veltavik.domain.interactors.UpdateStopsAndResetRoute;
import com.veltavik.ui.delivery.DeliveryViewModel;
import com.veltavik.ui.home.editroute.EditRouteViewModel;
import com.veltavik.ui.include_stops.IncludeStopsViewModel;
import com.veltavik.ui.notes.NotesViewModel;

import app.editroute.EditRouteComponentFactory;
import app.di2.StopFetcher;
import app.upload.BundleUploader;
import app.ui.include.IncludeStopsDependencies;

import v6.ViewModelCreator;

/**
 * Creates the view models of the delivery, edit route, include stops and notes screens
 */
public final class ViewModelFactory implements ViewModelCreator {
	// Data members -------

	public final int kind;
	public final Object source;

	// Methods ------------

	@Override
	public final ViewModel createViewModel(SavedStateHandle savedHandle) {
		// Kind 0 builds the delivery model, 1 the edit route model, 2 the include stops model, and
		// any other kind the notes model. A source that is not of the kind's type fails the cast.
		switch (kind) {
			case 0:
				final var ViewModelDependencies = (ViewModelDependencies) source;
				final var _application = ViewModelDependencies.applicationProvider.get();
				final var _repository = ViewModelDependencies.fileStorageProvider.get();
				final var _markAsDone = ViewModelDependencies.markAsDoneProvider.get();
				final var _session = ViewModelDependencies.locationSourceProvider.get();
				final var _deepLinkManager = ViewModelDependencies.deepLinkManagerProvider.get();
				final var _route = ViewModelDependencies.stopFetcherProvider.get();
				final var _preferences = ViewModelDependencies.autoOpenPreferencesProvider.get();
				// The local names do not match the providers they come from. What counts is
				// argument order, with the event dispatcher passed last.
				final var _featureFlags = ViewModelDependencies.eventDispatcherProvider.get();
				return new DeliveryViewModel(savedHandle, _application, _repository, _markAsDone, _session, _deepLinkManager, _route, _preferences, _featureFlags);
			case 1:
				final var EditRouteComponentFactory = (EditRouteComponentFactory) source;
				// All values come from get except the formatters, where uiFormattersProvider
				// itself is passed through zi.b_2.a. Arguments follow the model's constructor
				// order, so adding or reordering a provider means changing this call to match.
				return new EditRouteViewModel(savedHandle, EditRouteComponentFactory.getActiveRouteSnapshotProvider.get(), EditRouteComponentFactory.updateLastKnownLocationProvider.get(), EditRouteComponentFactory.eventQueueProvider.get(), EditRouteComponentFactory.getFeaturesProvider.get(), EditRouteComponentFactory.applicationProvider.get(), EditRouteComponentFactory.lifecycleProvider.get(),
					EditRouteComponentFactory.settingsRepositoryProvider.get(),
					EditRouteComponentFactory.dispatcherProvider.get(),
					zi.b_2.a(EditRouteComponentFactory.uiFormattersProvider),
					EditRouteComponentFactory.deepLinkManagerProvider.get(), EditRouteComponentFactory.markAsDoneProvider.get(),
					EditRouteComponentFactory.markRouteAsCompletedProvider.get(), EditRouteComponentFactory.makeNextStopProvider.get(), EditRouteComponentFactory.clearStopsProvider.get(), EditRouteComponentFactory.startDrivingRouteProvider.get(), EditRouteComponentFactory.undoMarkAsDoneProvider.get(), EditRouteComponentFactory.eventDispatcherProvider.get(), EditRouteComponentFactory.appPredicateProvider.get(), EditRouteComponentFactory.urlIntentProviderProvider.get(), EditRouteComponentFactory.createSharedRouteProvider.get(), EditRouteComponentFactory.shareRouteProgressProvider.get(), EditRouteComponentFactory.editRouteFormattersProvider.get(), EditRouteComponentFactory.createStopProvider.get(), EditRouteComponentFactory.deleteStopProvider.get(), EditRouteComponentFactory.undoOptimizationProvider.get(), EditRouteComponentFactory.undoCompletedRouteProvider.get(), EditRouteComponentFactory.paywallControllerProvider.get(), EditRouteComponentFactory.internalNavigationManagerProvider.get(), EditRouteComponentFactory.mapControllerProvider.get(),
					EditRouteComponentFactory.startStopNavigationJourneyProvider.get(), EditRouteComponentFactory.driverEventFactoryProvider.get(), EditRouteComponentFactory.duplicateStopProvider.get(), EditRouteComponentFactory.toastControllerProvider.get());
			case 2:
				final var IncludeStopsDependencies = (IncludeStopsDependencies) source;
				// Takes the saved handle first, then six provider values in constructor order.
				return new IncludeStopsViewModel(savedHandle, IncludeStopsDependencies.routeRepositoryProvider.get(), IncludeStopsDependencies.getActiveRouteSnapshotProvider.get(), IncludeStopsDependencies.preferencesProvider.get(), IncludeStopsDependencies.includeSkippedStopsProvider.get(), IncludeStopsDependencies.eventQueueProvider.get(), IncludeStopsDependencies.eventDispatcherProvider.get());
			default:
				final var BundleUploader = (BundleUploader) source;
				// The uploader's two provider fields are cast to fk.a_2 before get, and the
				// results are cast to StopFetcher and UpdateStopsAndResetRoute.
				return new NotesViewModel(savedHandle, (StopFetcher) ((fk.a_2) BundleUploader.stopFetcherProvider).get(), (UpdateStopsAndResetRoute) ((fk.a_2) BundleUploader.updateRouteProvider).get());
		}
	}

	/**
	 * Nothing is checked here; a mismatched source and kind surfaces only when createViewModel
	 * runs.
	 */
	public ViewModelFactory(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}
}
