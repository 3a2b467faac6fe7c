package com.veltavik.links

import android.content.Intent
import app.links.providers.ShareUriProvider
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.DeepLinkAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Dynamic links as the app's graph makes and opens them: the driver's referral link, opened with the
 * app, is read back by the deep link manager as a referral by that driver.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseUriProviderTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun aReferralLinkOpensAsAReferralByItsDriver() = runBlocking {
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    FirebaseAuth.getInstance().signOut()
    val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("referrer@example.com", "secret-pw-7")
      .result.user!!.uid

    val link = (component.shareLinkBuilderProvider.get() as ShareUriProvider).resolveUri()
    val action = component.deepLinkManagerProvider.get().dispatch(Intent(Intent.ACTION_VIEW, link))

    assertEquals(DeepLinkAction.ReferralLink(uid), action)
  }
}
