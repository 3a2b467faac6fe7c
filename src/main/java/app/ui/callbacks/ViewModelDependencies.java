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
	 * Held as providers so each view model creation fetches fresh instances.
	 */
	public final javax.inject.Provider<Application> applicationProvider;
	public final javax.inject.Provider<FileStorage> repositoryProvider;
	public final javax.inject.Provider<MarkAsDone> markAsDoneProvider;
	/**
	 * The field name differs from its LocationSource type; the constructor keeps it in the same
	 * place.
	 */
	public final javax.inject.Provider<LocationSource> sessionProvider;
	public final javax.inject.Provider<DeepLinkManager> deepLinkManagerProvider;
	public final javax.inject.Provider<StopFetcher> routeProvider;
	/**
	 * The field name differs from its AutoOpenPreferences type; it is passed as the preferences
	 * argument.
	 */
	public final javax.inject.Provider<AutoOpenPreferences> eventQueueProvider;
	/**
	 * The field name differs from its EventDispatcher type; it is passed last to the view model.
	 */
	public final javax.inject.Provider<EventDispatcher> featureFlagsProvider;

	/**
	 * The argument order must match the field order, since every argument has a distinct provider
	 * type but is easy to swap.
	 */
	public ViewModelDependencies(
		javax.inject.Provider<Application> applicationProvider,
		javax.inject.Provider<FileStorage> repositoryProvider,
		javax.inject.Provider<MarkAsDone> markAsDoneProvider,
		javax.inject.Provider<LocationSource> sessionProvider,
		javax.inject.Provider<DeepLinkManager> deepLinkManagerProvider,
		javax.inject.Provider<StopFetcher> routeProvider,
		javax.inject.Provider<AutoOpenPreferences> eventQueueProvider,
		javax.inject.Provider<EventDispatcher> featureFlagsProvider) {
		this.applicationProvider = applicationProvider;
		this.repositoryProvider = repositoryProvider;
		this.markAsDoneProvider = markAsDoneProvider;
		this.sessionProvider = sessionProvider;
		this.deepLinkManagerProvider = deepLinkManagerProvider;
		this.routeProvider = routeProvider;
		this.eventQueueProvider = eventQueueProvider;
		this.featureFlagsProvider = featureFlagsProvider;
	}
}
