/*
 * Hosts a navigation graph and turns view-model events into navigation, activity launches or
 * opened links. onCreate installs the splash screen and injects fields before super.onCreate,
 * because authManager decides whether saved state is restored and the view model needs the
 * injected factory. Events are collected with the activity's lifecycle, and each event looks up
 * the nav controller again. On save, the state bundle is converted to JSON and handed to the
 * logger.
 */
package com.veltavik.ui

import activities.BaseActivity
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.findNavController
import com.veltavik.auth.AuthManager
import com.veltavik.kit.ui.extensions.openUri
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.MainViewModel.ViewEvent
import com.veltavik.ui.base.circuitViewModel
import com.eltavo.route_optimiser.R
import app.util.AppUtils
import app.di5.MapViewModelFactory
import app.error.logging.LogBroadcaster
import route.navigation.AppNavDirections
import org.json.JSONObject
import util.bundleToMap
import javax.inject.Inject

class MainActivity(private val navGraphId: Int) : BaseActivity() {
    /**
     * The platform creates the activity through this no-argument constructor, which passes the
     * main graph id that getNavGraphId then returns.
     */
    @Suppress("UNUSED")
    constructor() : this(R.navigation.nav_main)

    @Inject lateinit var androidFactory: MapViewModelFactory
    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var logger: LogBroadcaster
    private val viewModel: MainViewModel by circuitViewModel { androidFactory }

    override fun getNavGraphId() = navGraphId

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        AppUtils.createActivityComponent(this).inject(this)
        // Saved state is only restored for a logged-in user
        super.onCreate(if (savedInstanceState != null && authManager.isLoggedIn()) savedInstanceState else null)

        viewModel.eventFlow().collectWithLifecycle(this) { event ->
            val navController = findNavController(R.id.nav_host)
            // NoAction pops back to the home destination and keeps home itself, because inclusive
            // is false.
            when (event) {
                is ViewEvent.NoAction -> navController.popBackStack(R.id.home, false)
                is ViewEvent.SignedIn -> {
                    // This checks the original onCreate argument, not the value passed to super. A
                    // recreation that had a bundle still counts as not first run, even when that
                    // bundle was dropped for a logged-out user.
                    val isFirstRun = savedInstanceState == null

                    val directions = if (isFirstRun) {
                        when (navController.currentDestination?.id) {
                            R.id.splash -> R.id.action_home
                            else -> null
                        }
                    } else {
                        null
                    }

                    directions?.let {
                        // Only navigate from Splash screen
                        navController.navigate(it)
                    }
                }
                is ViewEvent.SignedOut -> {
                    // setGraph rebuilds the back stack from the graph's start destination, so the
                    // earlier screens are dropped before the login action runs.
                    navController.setGraph(R.navigation.nav_main)
                    navController.navigate(R.id.action_login)
                }
                is ViewEvent.OpenIntent -> {
                    startActivity(event.intent)
                }
                is ViewEvent.OpenReferralScreen -> {
                    navController.navigate(R.id.action_referral)
                }
                is ViewEvent.OpenSubscriptionScreen -> {
                    navController.navigate(
                        AppNavDirections.ActionSubscriptionDirections()
                            .setSku(event.sku)
                            .setLaunchPurchase(event.launchPurchase)
                    )
                }
                is ViewEvent.OpenWebsite -> {
                    openUri(event.link, false)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle becomes a map so JSONObject can serialize it under the single "Bundle" key.
        val dataMap = outState.bundleToMap()

        val jsonInfo = JSONObject(
            mapOf("Bundle" to dataMap)
        ).toString()

        // Log the saved state in 4000 character chunks
        jsonInfo.chunked(4000).forEach(logger::logMessage)
    }
}
