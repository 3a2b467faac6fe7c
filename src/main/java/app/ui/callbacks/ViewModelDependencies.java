/*
 * Groups the eight providers that the delivery view model needs, so that ViewModelFactory can call
 * get on each one when it creates the model.
 */
package app.ui.callbacks;

import android.app.Application;

import analytics.EventDispatcher;
import app.links.AutoOpenPreferences;
import app.location.LocationSource;
import app.di2.StopFetcher;
import storage.FileStorage;
import com.veltavik.domain.interactors.MarkAsDone;
import com.veltavik.utils.DeepLinkManager;

/**
 * Holds the providers used to create the delivery view model
 */
public final class ViewModelDependencies {
	/**
	 * Fields are listed in the order their values are passed to DeliveryViewModel, after the saved
	 * state handle.
	 */
	public final javax.inject.Provider<Application> applicationProvider;
	public final javax.inject.Provider<FileStorage> fileStorageProvider;
	public final javax.inject.Provider<MarkAsDone> markAsDoneProvider;
	public final javax.inject.Provider<LocationSource> locationSourceProvider;
	public final javax.inject.Provider<DeepLinkManager> deepLinkManagerProvider;
	public final javax.inject.Provider<StopFetcher> stopFetcherProvider;
	/**
	 * Passed as the preferences argument.
	 */
	public final javax.inject.Provider<AutoOpenPreferences> autoOpenPreferencesProvider;
	/**
	 * Passed last to the view model.
	 */
	public final javax.inject.Provider<EventDispatcher> eventDispatcherProvider;

	/**
	 * Providers are stored as given with no null check. Nothing is fetched here, so each get
	 * happens only when a view model is created, and a null provider fails at that point.
	 */
	public ViewModelDependencies(
		javax.inject.Provider<Application> applicationProvider,
		javax.inject.Provider<FileStorage> fileStorageProvider,
		javax.inject.Provider<MarkAsDone> markAsDoneProvider,
		javax.inject.Provider<LocationSource> locationSourceProvider,
		javax.inject.Provider<DeepLinkManager> deepLinkManagerProvider,
		javax.inject.Provider<StopFetcher> stopFetcherProvider,
		javax.inject.Provider<AutoOpenPreferences> autoOpenPreferencesProvider,
		javax.inject.Provider<EventDispatcher> eventDispatcherProvider) {
		this.applicationProvider = applicationProvider;
		this.fileStorageProvider = fileStorageProvider;
		this.markAsDoneProvider = markAsDoneProvider;
		this.locationSourceProvider = locationSourceProvider;
		this.deepLinkManagerProvider = deepLinkManagerProvider;
		this.stopFetcherProvider = stopFetcherProvider;
		this.autoOpenPreferencesProvider = autoOpenPreferencesProvider;
		this.eventDispatcherProvider = eventDispatcherProvider;
	}
}
