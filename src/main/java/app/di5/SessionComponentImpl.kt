/*
 * Wraps the app component for one signed-in session. Most providers are the app component's own,
 * copied into fields, while the A/B test registry is created and held per instance.
 * createAnalyticsTrackers narrows the app's analytics plugins to the RemoteRouteClient ones, and
 * eventTracking reads the dispatcher from the app component on each call.
 */
package app.di5

import abtest.ABTestConfig
import abtest.ABTestManager
import abtest.ABTestRegistry
import analytics.EventDispatcher
import app.convert.RemoteRouteClient
import app.preferences.KeyValueStore
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.auth.AuthManager
import com.veltavik.domain.utils.UserUtils
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The signed-in user's part of the graph over the app's component: UserSessionManager makes one
 * when the app starts and a new one at each sign-out, so the A/B test registry is the session's own
 * while the rest is the app's.
 */
class SessionComponentImpl(@JvmField val appComponent: DaggerAppComponent) : SessionComponent {
  @JvmField val authManagerProvider: Provider<AuthManager> = appComponent.authManagerProvider

  @JvmField val userUtilsProvider: Provider<UserUtils> = appComponent.userUtilsProvider

  @JvmField val internalNavigationManagerProvider: Provider<InternalNavigationManager> =
    appComponent.internalNavigationManagerProvider

  /** The signed-in account as Firebase keeps it. */
  @JvmField val sessionProviderProvider: Provider<FirebaseAuth> = appComponent.firebaseAuthProvider

  /**
   * DoubleCheck builds the ABTestManager at most once for this object. It stays the same for the
   * whole session, and the next session object gets a new one.
   */
  @JvmField val abTestRegistryProvider: Provider<ABTestRegistry> = DoubleCheck.provider(
    app.di3.SwitchingProvider(
      Provider {
        ABTestManager(
          appComponent.appModule.contextFactory.get() as KeyValueStore,
          appComponent.eventDispatcherProvider.get(),
          appComponent.featureOverridesProvider.get() as ABTestConfig,
        )
      },
      0,
    )
  ) as Provider<ABTestRegistry>

  /** The analytics clients told of the signed-in user, and connected again after a sign-out. */
  fun createAnalyticsTrackers(): List<RemoteRouteClient> =
    appComponent.analyticsPlugins().filterIsInstance<RemoteRouteClient>()

  /**
   * Reads the app-wide dispatcher on every call, so every session reports through the same
   * provider.
   */
  override fun eventTracking(): EventDispatcher = appComponent.eventDispatcherProvider.get()
}
