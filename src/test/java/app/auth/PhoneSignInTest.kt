package app.auth

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.verification.VerificationStore
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Signing in with a phone number as the login screen does it (the graph's LoginRepository): the
 * code sent for the number signs the driver in; a wrong code does not.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun theSentCodeSignsInAndAWrongCodeDoesNot() = runBlocking {
    FirebaseAuth.getInstance().signOut()
    val repository = (RuntimeEnvironment.getApplication() as CircuitApp).component.signInHandlerFactory.get() as LoginRepository
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    val activity = controller.setup().get()

    val store = repository.signInWithPhone(activity, "+447700900123") as VerificationStore
    shadowOf(Looper.getMainLooper()).idle()
    val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfterLast(": ")

    val wrong = if (code == "000000") "000001" else "000000"
    assertTrue(store.verify(wrong) is LoginResult.Failure)
    assertTrue(store.verify(code) is LoginResult.SuccessfulLogin)
    assertEquals("+447700900123", FirebaseAuth.getInstance().currentUser?.phoneNumber)
  }
}
