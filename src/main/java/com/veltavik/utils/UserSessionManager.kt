package com.veltavik.utils

import com.veltavik.CircuitApp
import com.veltavik.auth.AuthManager
import com.veltavik.kit.analytics.testing.ABTestMode
import app.preferences.KeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import app.di5.DaggerAppComponent
import app.di5.SessionComponent
import app.di5.SessionComponentImpl

/**
 * Initialize and tear down user session backed by Dagger session component.
 *
 * This should be initialized once when the app launches for a logged in user and torn down when the
 * user logs out.
 */
class UserSessionManager(
    private val circuitApp: CircuitApp,
    private val preferencesDataSource: KeyValueStore,
    private val scope: CoroutineScope,
) {
    lateinit var sessionComponent: SessionComponent
        private set

    /**
     * Runs in the constructor, so sessionComponent is set before any getter can read the lateinit
     * field.
     */
    init {
        createSessionComponent()
        // Not a child of the scope's job, so cancelChildren() in logout() leaves this loop running
        scope.launch(NonCancellable) {
            while (true) {
                val authManager = (sessionComponent as SessionComponentImpl).authManagerProvider.get()
                // Only a session that exists can expire: signed out, this waits for a sign-in
                // instead of logging out again and again.
                authManager.observeAuthentication().first { it != null }
                authManager.awaitSessionExpired()
                logout()
            }
        }
    }

    fun createSessionComponent() {
        sessionComponent =
            SessionComponentImpl(circuitApp.component as DaggerAppComponent)
    }

    fun getAuthManager(): AuthManager {
        return (sessionComponent as SessionComponentImpl).authManagerProvider.get()
    }

    suspend fun initializeSession() {
        // Returns without fetching routes or starting an expiry watcher when nobody is logged in.
        if (getAuthManager().isLoggedIn().not()) return
        val authToken = getAuthManager().getUser()
        (sessionComponent as SessionComponentImpl).userUtilsProvider.get().getExternalId().let { externalId ->
            coroutineScope {
                (sessionComponent as SessionComponentImpl).createAnalyticsTrackers().map { client ->
                    async {
                        client.fetchRoute(
                            externalId, authToken?.id.orEmpty(), authToken?.email.orEmpty(), authToken?.name.orEmpty(),
                        )
                    }
                }.awaitAll()
            }
        }

        // This expiry watcher is a child of scope, so logout() cancels it through
        // cancelChildren().
        scope.launch {
            getAuthManager().awaitSessionExpired()
            logout()
        }
    }

    /**
     * Called once the User has logged in successfully.
     *
     * This should initialize any service that depends on the user being logged in.
     */
    suspend fun loggedIn() {
        initializeSession()
        (sessionComponent as SessionComponentImpl).abTestRegistryProvider.get().let {
            for (test in it.tests) {
                if (test.mode == ABTestMode.LOGIN) {
                    // This check can never fail, because the line above already limits test.mode
                    // to LOGIN.
                    require(test.mode != ABTestMode.AUTOMATIC) { "Test $test does not need to be created." }
                    it.allocator.allocate(test)
                }
            }
        }
    }

    /**
     * Called once the User has logged out.
     *
     * This should tear down any service that must be disconnected before the session is torn down.
     */
    fun logout() {
        // Cancels the jobs started from this scope, including the expiry watcher launched by
        // initializeSession(), so that watcher cannot call logout() a second time. The
        // NonCancellable loop from init keeps running.
        scope.coroutineContext.cancelChildren()
        try {
            (sessionComponent as SessionComponentImpl).internalNavigationManagerProvider.get().run {
                stopSession()
            }
        } catch (e: Exception) {
            // failures while tearing down navigation are ignored
        }
        (sessionComponent as SessionComponentImpl).createAnalyticsTrackers().forEach { it.disconnect() }
        getAuthManager().logout()
        preferencesDataSource.clear()
        // Reads the provider from the old component before the component is replaced below, so the
        // launched lookup runs against the session being torn down.
        val sessionProvider = (sessionComponent as SessionComponentImpl).sessionProviderProvider.get()
        scope.launch(NonCancellable) {
            sessionProvider.getCurrentUser()
        }
        // Builds a fresh component after preferences are cleared, so later calls to
        // getAuthManager() and the providers return new instances rather than the logged-out ones.
        createSessionComponent()
        (sessionComponent as SessionComponentImpl).createAnalyticsTrackers().forEach { it.connect() }
    }
}
