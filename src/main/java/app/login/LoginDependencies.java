/*
 * Bundles ten typed providers for the login view model so they travel as one object. Nothing is
 * resolved until a caller invokes a provider's get(), so each use may get a fresh value or a
 * cached one, depending on how that provider is bound. The fields are public and final, set once
 * by the constructor, and hold the providers in the same order as the constructor's parameters.
 */
package app.login;

import analytics.EventDispatcher;
import android.app.Application;
import app.auth.LoginRepository;
import app.error.logging.LogBroadcaster;
import app.repository.SettingsRepository;
import app.settings.SessionProvider;
import com.veltavik.components.AppPredicate;
import com.veltavik.kit.analytics.refer.PlayStoreReferManager;
import com.veltavik.utils.DeepLinkManager;
import com.veltavik.utils.UserSessionManager;
import javax.inject.Provider;

/**
 * The login view model's constructor arguments after the saved state handle, in its order
 * (DependencyViewModelFactory passes them on one by one).
 */
public final class LoginDependencies {
  public final Provider<EventDispatcher> eventDispatcher;
  public final Provider<Application> application;
  public final Provider<SettingsRepository> settingsRepository;
  public final Provider<LoginRepository> loginRepository;
  public final Provider<SessionProvider> sessionProvider;
  public final Provider<AppPredicate> appPredicate;
  public final Provider<DeepLinkManager> deepLinkManager;
  public final Provider<PlayStoreReferManager> playStoreReferManager;
  public final Provider<UserSessionManager> userSessionManager;
  public final Provider<LogBroadcaster> logBroadcaster;

  /**
   * Each parameter has its own provider type, so passing arguments in the wrong order fails to
   * compile.
   */
  public LoginDependencies(Provider<EventDispatcher> eventDispatcher, Provider<Application> application,
      Provider<SettingsRepository> settingsRepository, Provider<LoginRepository> loginRepository,
      Provider<SessionProvider> sessionProvider, Provider<AppPredicate> appPredicate,
      Provider<DeepLinkManager> deepLinkManager, Provider<PlayStoreReferManager> playStoreReferManager,
      Provider<UserSessionManager> userSessionManager, Provider<LogBroadcaster> logBroadcaster) {
    this.eventDispatcher = eventDispatcher;
    this.application = application;
    this.settingsRepository = settingsRepository;
    this.loginRepository = loginRepository;
    this.sessionProvider = sessionProvider;
    this.appPredicate = appPredicate;
    this.deepLinkManager = deepLinkManager;
    this.playStoreReferManager = playStoreReferManager;
    this.userSessionManager = userSessionManager;
    this.logBroadcaster = logBroadcaster;
  }
}
