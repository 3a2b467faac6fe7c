package app.links;

import android.app.Application;

import analytics.EventDispatcher;
import app.welnozo.AppPreferences;

import com.veltavik.auth.AuthManager;
import com.veltavik.core.DeepLinkAction;
import com.veltavik.kit.EventQueue;
import com.veltavik.links.UrlIntentProvider;
import com.veltavik.utils.DeepLinkManager;

import fk.a_2;
import zi.c_2;

/**
 * Creates a new DeepLinkManager per get call; each dependency comes from its provider when get
 * runs.
 */
public final class DeepLinkManagerProvider implements c_2 {
  public final a_2<Application> applicationProvider;

  public final a_2<UrlIntentProvider> intentProvider;

  public final a_2<EventQueue<DeepLinkAction>> deepLinkQueueProvider;

  public final a_2<EventDispatcher> eventsProvider;

  public final a_2<AppPreferences> linksProvider;

  public final a_2<AuthManager> authManagerProvider;

  public DeepLinkManagerProvider(a_2<Application> applicationProvider,
      a_2<UrlIntentProvider> intentProvider,
      a_2<EventQueue<DeepLinkAction>> deepLinkQueueProvider,
      a_2<EventDispatcher> eventsProvider, a_2<AppPreferences> linksProvider,
      a_2<AuthManager> authManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.intentProvider = intentProvider;
    this.deepLinkQueueProvider = deepLinkQueueProvider;
    this.eventsProvider = eventsProvider;
    this.linksProvider = linksProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the DeepLinkManager constructor: application, intent provider,
    // deep link queue, events, preferences, auth manager.
    return new DeepLinkManager(applicationProvider.get(), intentProvider.get(), deepLinkQueueProvider.get(), eventsProvider.get(), linksProvider.get(), authManagerProvider.get());
  }
}
