/*
 * Builds a new DeepLinkManager on each get call from six providers: the Application, a URL intent
 * source, a DeepLinkAction queue, an event dispatcher, app preferences and the auth manager.
 */
package app.links;

import android.app.Application;

import analytics.EventDispatcher;
import app.welnozo.AppPreferences;

import com.veltavik.auth.AuthManager;
import com.veltavik.core.DeepLinkAction;
import com.veltavik.kit.EventQueue;
import com.veltavik.links.UrlIntentProvider;
import com.veltavik.utils.DeepLinkManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeepLinkManagerProvider implements Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<UrlIntentProvider> intentProvider;

  public final Provider<EventQueue<DeepLinkAction>> deepLinkQueueProvider;

  public final Provider<EventDispatcher> eventsProvider;

  /**
   * Supplies AppPreferences to the manager, passed fifth in get.
   */
  public final Provider<AppPreferences> linksProvider;

  public final Provider<AuthManager> authManagerProvider;

  public DeepLinkManagerProvider(Provider<Application> applicationProvider,
      Provider<UrlIntentProvider> intentProvider,
      Provider<EventQueue<DeepLinkAction>> deepLinkQueueProvider,
      Provider<EventDispatcher> eventsProvider, Provider<AppPreferences> linksProvider,
      Provider<AuthManager> authManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.intentProvider = intentProvider;
    this.deepLinkQueueProvider = deepLinkQueueProvider;
    this.eventsProvider = eventsProvider;
    this.linksProvider = linksProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Resolves all six providers at call time; argument order must match the DeepLinkManager
   * constructor.
   */
  @Override
  public final Object get() {
    return new DeepLinkManager(applicationProvider.get(), intentProvider.get(), deepLinkQueueProvider.get(), eventsProvider.get(), linksProvider.get(), authManagerProvider.get());
  }
}
