/*
 * Checks the referral screen with its collaborators replaced by fakes. A dynamic proxy stands in
 * for the set of installed apps, and a ShareUriProvider returns one fixed link. An EventDispatcher
 * records analytics events into a list. open() injects these through a FragmentFactory and a
 * ViewModelProvider.Factory, and captures the view model so tests can tap buttons and send effects
 * directly.
 */
package com.veltavik.ui.referral

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.AnalyticsEvent
import analytics.EventDispatcher
import app.intents.IntentSource
import app.links.providers.LinkCache
import app.links.providers.ShareUriProvider
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.links.UrlIntentProvider
import com.eltavo.route_optimiser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/**
 * The referral screen: it offers the share buttons of the apps that are there, and a tap shares
 * the referral link through a chooser and is tracked (the "other" button is not).
 */
@RunWith(RobolectricTestRunner::class)
class ReferralFragmentTest {
  private val link = Uri.parse("https://links.test/r/driver1")
  private val events = mutableListOf<AnalyticsEvent>()

  /**
   * The proxy answers isSupported by whether its first argument is among installed, and always
   * gives "com.android.mms" for getDataString. Any other call throws, so an unexpected use fails
   * the test.
   */
  private fun source(installed: Set<String>): IntentSource = Proxy.newProxyInstance(
    IntentSource::class.java.classLoader, arrayOf(IntentSource::class.java)
  ) { _, m, args ->
    when (m.name) {
      "isSupported" -> args[0] in installed
      "getDataString" -> "com.android.mms"
      else -> throw UnsupportedOperationException(m.name)
    }
  } as IntentSource

  /**
   * Every resolution gives the same link, so the shared text can be checked against it.
   */
  private val uris = object : ShareUriProvider {
    override suspend fun resolveRouteUri(route: app.model.Route) = link
    override suspend fun resolveIntent(intent: Intent) = link
    override suspend fun resolveInviteUri(route: app.model.Route) = link
    override suspend fun resolveUri() = link
  }

  private fun open(installed: Set<String>): Pair<FragmentActivity, ReferralViewModel> {
    val app = RuntimeEnvironment.getApplication() as Application
    val packages = source(installed)
    var viewModel: ReferralViewModel? = null
    // The view model is built with the fake package source in two roles and the recording
    // dispatcher; also stores the instance so open() can return it.
    val factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        ReferralViewModel(extras.createSavedStateHandle(), UrlIntentProvider(app, uris, LinkCache(), packages),
          uris, object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) { events += event } },
          packages).also { viewModel = it } as T
    }
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    // The factory is set before setup(), so the fragment is created with the view model factory;
    // every class name yields a ReferralFragment.
    controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
      override fun instantiate(classLoader: ClassLoader, className: String): Fragment = ReferralFragment(factory)
    }
    val activity = controller.setup().get()
    // commitNow adds the fragment synchronously; the idle then runs work it posted so the state is
    // filled in.
    activity.supportFragmentManager.beginTransaction()
      .add(android.R.id.content, ReferralFragment::class.java, null).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    // The !! fails if the fragment never asked for its view model.
    return activity to viewModel!!
  }

  @Test
  fun aTextMessageTapSharesTheLinkThroughAChooserAndIsTracked() {
    val (activity, viewModel) = open(installed = emptySet())
    // With nothing installed, only the always-present text message and "other" buttons are
    // offered, in that order.
    assertEquals(listOf(ShareButton.TextMessage, ShareButton.Other), viewModel.state.value.buttons)

    viewModel.buttonTapped(ShareButton.TextMessage)
    shadowOf(Looper.getMainLooper()).idle()
    val chooser = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    // The send intent is aimed at the package the proxy's getDataString returns.
    assertEquals("com.android.mms", send.`package`)
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link.toString()))
    // Exactly one share event is recorded. The list is a field, so each test starts with it empty.
    assertEquals(1, events.filterIsInstance<DriverEvents.SharedReferralLink>().size)
  }

  @Test
  fun whatsAppComesFirstWhenInstalledAndTheOtherButtonIsNotTracked() {
    val (_, viewModel) = open(installed = setOf("com.whatsapp"))
    // With "com.whatsapp" reported installed, its button is offered ahead of the rest.
    assertEquals(ShareButton.Installable.WhatsApp, viewModel.state.value.buttons.first())

    viewModel.buttonTapped(ShareButton.Other)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(events.filterIsInstance<DriverEvents.SharedReferralLink>().isEmpty())
  }

  @Test
  fun theToastEffectShowsTheErrorMessage() {
    val (activity, viewModel) = open(installed = emptySet())

    viewModel.sendEvent(ReferralEffect.ShowToast)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(activity.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast())
  }
}
