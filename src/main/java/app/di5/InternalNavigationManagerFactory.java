/*
 * Holds thirteen providers and, on each get(), builds a new InternalNavigationManager from them in
 * the order they were given to the constructor; nothing is cached, so two calls give two distinct
 * managers.
 */
package app.di5;

import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager;

import javax.inject.Provider;

/** The internal navigation manager, from the providers in its constructor's order. */
public final class InternalNavigationManagerFactory implements dagger.internal.Factory<InternalNavigationManager> {
  public final Provider applicationProvider;
  public final Provider startSessionProvider;
  public final Provider devSettingsProvider;
  public final Provider settingsProvider;
  public final Provider termsProvider;
  public final Provider parentScopeProvider;
  public final Provider dispatcherProvider;
  public final Provider connectionProvider;
  public final Provider loggerProvider;
  public final Provider simulatorLocationProvider;
  public final Provider editRoutePreferencesProvider;
  public final Provider trackerProvider;
  public final Provider appCloseIntentionProvider;

  /**
   * Every parameter is a raw Provider, so neither the type nor the position of an argument is
   * checked at compile time; swapping the settings and dev settings providers, for example, still
   * compiles and shows up only when get() runs, if at all.
   */
  public InternalNavigationManagerFactory(Provider applicationProvider, Provider startSessionProvider,
      Provider devSettingsProvider, Provider settingsProvider, Provider termsProvider,
      Provider parentScopeProvider, Provider dispatcherProvider, Provider connectionProvider,
      Provider loggerProvider, Provider simulatorLocationProvider, Provider editRoutePreferencesProvider,
      Provider trackerProvider, Provider appCloseIntentionProvider) {
    this.applicationProvider = applicationProvider;
    this.startSessionProvider = startSessionProvider;
    this.devSettingsProvider = devSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.termsProvider = termsProvider;
    this.parentScopeProvider = parentScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectionProvider = connectionProvider;
    this.loggerProvider = loggerProvider;
    this.simulatorLocationProvider = simulatorLocationProvider;
    this.editRoutePreferencesProvider = editRoutePreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.appCloseIntentionProvider = appCloseIntentionProvider;
  }

  @Override
  public InternalNavigationManager get() {
    // Arguments are evaluated left to right, so the application provider is asked first and the
    // app close intention provider last; an exception from any of them aborts the build and
    // returns no manager.
    return new InternalNavigationManager(ProviderValues.get(applicationProvider),
        ProviderValues.get(startSessionProvider), ProviderValues.get(devSettingsProvider),
        ProviderValues.get(settingsProvider), ProviderValues.get(termsProvider),
        ProviderValues.get(parentScopeProvider), ProviderValues.get(dispatcherProvider),
        ProviderValues.get(connectionProvider), ProviderValues.get(loggerProvider),
        ProviderValues.get(simulatorLocationProvider), ProviderValues.get(editRoutePreferencesProvider),
        ProviderValues.get(trackerProvider), ProviderValues.get(appCloseIntentionProvider));
  }
}
