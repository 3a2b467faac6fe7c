/*
 * Launches MainActivity under Robolectric and checks where it lands: the login screen when signed
 * out, home with its routes drawer when signed in, and the store listing when the server suggests
 * an update. Each test sets up the auth state before start() builds the activity, because the
 * start screen is decided at launch. The After hook signs out so the shared Firebase state does
 * not carry into the next test. Data the screens show is written through the app component's own
 * repository and interactor. The main looper is drained after every step that queues work.
 * snapshot() renders real pixels, which relies on the native graphics mode.
 */
package com.veltavik.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.eltavo.route_optimiser.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import org.robolectric.shadows.ShadowDialog
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.login.LoginFragment
import org.junit.After
import org.junit.Before
import com.facebook.FacebookSdk
import com.veltavik.CircuitApp
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: MainActivity opens on the splash of nav_main, and MainViewModel sends a
 * signed-out user to the login screen and a signed-in one home, where an update on offer opens the
 * app's store listing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  /**
   * The host starts the manifest's androidx.startup provider before the app; Robolectric does not, so the
   * process lifecycle that the view models collect "when resumed" is started here.
   */
  @Before
  fun processLifecycle() {
    // The authority follows androidx.startup's applicationId-dot-androidx-startup form.
    // setupContentProvider runs the provider's onCreate, which starts the initializers.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun start(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Draining the looper lets the splash screen's decision navigate before callers look at the
    // shown fragment.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
  }

  /** Writes what the activity shows to target/<name>.png (the README's start command). */
  private fun MainActivity.snapshot(name: String) {
    val root = window.decorView
    // setup() has laid out the decor view, so its width and height are non-zero. A zero size would
    // make createBitmap throw.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // The relative path resolves against the test's working directory, so the target directory
    // must already exist or opening the stream throws.
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  /**
   * The primary navigation fragment of the NavHostFragment's child manager is the destination
   * currently shown. It is null before the first navigation.
   */
  private fun MainActivity.shown() =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment

  @Test
  fun signedOutTheAppOpensTheLoginScreen() {
    val activity = start()
    val login = activity.shown()
    assertTrue(login is LoginFragment)
    val view = login!!.requireView()
    assertEquals(activity.getString(R.string.enter_your_email_address_to_continue),
      view.findViewById<TextView>(R.id.login_title)!!.text.toString())
    val google = view.findViewById<TextView>(R.id.primary_login_button)!!
    assertEquals(View.VISIBLE, google.visibility)
    assertEquals(activity.getString(R.string.gauth_button_title), google.text.toString())
    activity.snapshot("start-signed-out")
  }

  @Test
  fun signedInTheAppOpensHome() {
    // The account is created before start() so the activity launches with a current user. The idle
    // lets the sign-up finish first.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("driver@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idle()
    val activity = start()
    // The user's document (the backend makes it on sign-up) and a route, through the app's own
    // repository and interactor.
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      app.component.createRouteProvider.get()("Monday deliveries", true)
    }
    shadowOf(Looper.getMainLooper()).idle()
    val home = activity.shown()
    assertTrue(home is HomeFragment)
    val drawer = (home as HomeFragment).routesDrawer!!.materialDrawer
    drawer.openDrawer()
    // Two seconds of looper time let the drawer's open animation settle before the snapshot and
    // the text search.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    activity.snapshot("start-signed-in")
    // texts() collects every TextView in the slider's tree, so the checks below pass whichever row
    // holds each text.
    val texts = drawer.slider.texts()
    assertTrue(texts.contains(activity.getString(R.string.new_route)))
    assertTrue(texts.contains("Monday deliveries"))
    assertTrue(texts.contains("driver@example.com"))
  }

  @Test
  fun anUpdateOnOfferOpensTheStoreListing() {
    // The server's client configuration suggests a newer version than this one.
    val config = FirebaseFirestore.getInstance().collection("config").document("client")
    // The document's current data is kept so the finally block can restore it. Null means there
    // was no document, and then it is deleted instead.
    val before = config.get().result.data
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    // The merge touches only this app's entry, keyed by package name. No version code can exceed
    // Int.MAX_VALUE, so an update is always suggested.
    config.set(mapOf(app.packageName to mapOf("isEnabled" to true, "suggestedVersion" to Int.MAX_VALUE)), SetOptions.merge())
    try {
      FirebaseAuth.getInstance().createUserWithEmailAndPassword("update@example.com", "secret-pass")
      shadowOf(Looper.getMainLooper()).idle()
      start()
      runBlocking { app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap()) }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
      // Activity starts already recorded are consumed here, so the start read after the click can
      // only come from the dialog's button.
      while (shadowOf(app).nextStartedActivity != null) Unit
      ShadowDialog.getLatestDialog().findViewById<View>(R.id.primaryButton)!!.performClick()
      val store = shadowOf(app).nextStartedActivity
      assertEquals(Intent.ACTION_VIEW, store.action)
      // Only the path is compared, so any scheme, host or query on the listing's URI passes.
      assertEquals("/store/apps/details", store.data?.path)
    } finally {
      if (before == null) config.delete() else config.set(before)
    }
  }

  /**
   * Walks depth-first, so texts come in layout order. Views that are neither TextView nor
   * ViewGroup add nothing.
   */
  private fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
  }
}
