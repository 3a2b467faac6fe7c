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
	public final fk.a_2<Application> applicationProvider;
	public final fk.a_2<FileStorage> repositoryProvider;
	public final fk.a_2<MarkAsDone> markAsDoneProvider;
	/**
	 * The field name differs from its LocationSource type; the constructor keeps it in the same
	 * place.
	 */
	public final fk.a_2<LocationSource> sessionProvider;
	public final fk.a_2<DeepLinkManager> deepLinkManagerProvider;
	public final fk.a_2<StopFetcher> routeProvider;
	/**
	 * The field name differs from its AutoOpenPreferences type; it is passed as the preferences
	 * argument.
	 */
	public final fk.a_2<AutoOpenPreferences> eventQueueProvider;
	/**
	 * The field name differs from its EventDispatcher type; it is passed last to the view model.
	 */
	public final fk.a_2<EventDispatcher> featureFlagsProvider;

	/**
	 * The argument order must match the field order, since every argument has a distinct provider
	 * type but is easy to swap.
	 */
	public ViewModelDependencies(
		fk.a_2<Application> applicationProvider,
		fk.a_2<FileStorage> repositoryProvider,
		fk.a_2<MarkAsDone> markAsDoneProvider,
		fk.a_2<LocationSource> sessionProvider,
		fk.a_2<DeepLinkManager> deepLinkManagerProvider,
		fk.a_2<StopFetcher> routeProvider,
		fk.a_2<AutoOpenPreferences> eventQueueProvider,
		fk.a_2<EventDispatcher> featureFlagsProvider) {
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
