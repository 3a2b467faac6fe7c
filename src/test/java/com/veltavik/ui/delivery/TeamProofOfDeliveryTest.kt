/*
 * Runs a full proof-of-delivery flow in MainActivity under Robolectric with native graphics.
 * Compose screens are driven by hand: root finds the Compose root beneath a view, click invokes
 * the OnClick action of the node whose text matches, composeAgain re-attaches and re-lays out a
 * view, and find walks the view tree by type. The test writes a team and user document to
 * Firestore and creates a team route with one stop. It starts the route and marks it delivered,
 * then fills the sheet with an outcome, a signee, a drawn signature and a camera photo, and saves.
 * Finally it runs the queued UploadProofWorker through WorkManager's test driver and checks that
 * the stored URLs point to non-empty files.
 */
package com.veltavik.ui.delivery

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import app.databinding2.IconButtonPairBinding
import app.databinding3.FragmentDeliverySheetBinding
import app.di4.InjectingWorkerFactory
import app.model.RouteDefaults
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.veltavik.CircuitApp
import com.veltavik.android.work.UploadProofWorker
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import com.veltavik.ui.delivery.signature.SignatureActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.home.editroute.EditRouteFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.Instant
import java.io.File
import java.time.Duration

/**
 * A driver of a team whose plan enables proof of delivery: Delivered on the started route's stop
 * opens the delivery sheet, whose signature and photo are uploaded by WorkManager's worker to
 * Storage, their URLs written to the stop.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TeamProofOfDeliveryTest {

  /** Signs out and hands WorkManager back to the app's own instance for the tests that follow. */
  @After
  fun signOut() {
    FirebaseAuth.getInstance().signOut()
    // Clears the test WorkManager instance that initializeTestWorkManager installed.
    WorkManagerImpl.setDelegate(null)
  }

  private val app get() = RuntimeEnvironment.getApplication() as CircuitApp

  /**
   * Advances the main looper's clock by two seconds per call.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  /**
   * Twenty rounds of a 100 ms real sleep followed by an idle. Background threads get real time to
   * work, and their main-thread callbacks run in between.
   */
  private fun settle() = repeat(20) {
    Thread.sleep(100)
    idle()
  }

  /**
   * Depth-first; returns the first RootForTest found under the view, or null if there is none.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun View.click(label: String) {
    // Uses the merged tree, so a button's text and its click action are found in the same node.
    val nodes = root(this)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    val node = nodes.firstOrNull { node ->
      SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
    // If nothing matches, the error lists every text that was found. The click action is invoked
    // directly rather than through touch events.
    checkNotNull(node) { "no $label in " + nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() } }.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
  }

  /** Composes the view again from its state (see EditRouteFragmentTest). */
  private fun View.composeAgain() {
    val parent = parent as ViewGroup
    val index = parent.indexOfChild(this)
    // Removing the view and adding it back at the same index detaches and re-attaches it, which
    // makes Compose rebuild from current state.
    parent.removeViewAt(index)
    parent.addView(this, index)
    idle()
    (this as? ViewGroup)?.getChildAt(0)?.forceLayout()
    forceLayout()
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
  }

  /**
   * Depth-first; returns the first view that is an instance of type, or null if there is none.
   */
  private fun <T : View> View.find(type: Class<T>): T? = when {
    type.isInstance(this) -> type.cast(this)
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
    else -> null
  }

  @Test
  fun aTeamDriversSignatureAndPhotoAreUploadedOnceTheStopIsDelivered() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
    // Registers androidx.startup's InitializationProvider under the app's authority, so its
    // initializers run as they would on a device.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
    // Installs the test WorkManager with InjectingWorkerFactory, so the upload worker is built by
    // the app's factory.
    WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setWorkerFactory(InjectingWorkerFactory()).build())
    com.veltavik.ui.releaseComposeDispatcher()

    // The team, as the backend writes it, and a driver whose user document names it.
    val db = FirebaseFirestore.getInstance()
    val team = db.collection("teams").document("t-pod")
    team.set(mapOf("displayName" to "Pod couriers", "subscriptionV2" to mapOf("enabledFeatures" to mapOf("proof_of_delivery" to true)))).result
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("pod-driver@example.com", "secret-pass")
    idle()
    // The uid is only available once the sign-up has completed in the idle above.
    val user = db.collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
    // A route of the team's with one stop, made the driver's active route as a dispatcher's is.
    val route = runBlocking {
      // The result's routeId is used for the stop and for the active-route reference below.
      app.component.routeRepositoryProvider.get().updateStop(RouteCollection.Team("t-pod"), "Team drops",
        RouteDefaults(true, null, null, null, null), 0, 0, Instant.now())
    }
    runBlocking {
      app.component.createStopProvider.get()(CreateStop.Params(route.routeId, geocode = false,
        address = GeocodedAddress("9 Mill Lane", "York", null, "9 Mill Lane, York", "GB", Point(53.96, -1.08))))
      app.component.updateRouteProvider.get()(id = route.routeId, markOptimized = true)
    }
    // Merging keeps any fields already in the user document. The reference points to the route's
    // document in the team's routes collection.
    user.set(mapOf("teamId" to "t-pod", "roles" to listOf("driver"), "settings" to emptyMap<String, Any>(),
      "activeRouteRef" to team.collection("routes").document(route.routeId.id)), SetOptions.merge()).result

    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
    // The planning screen is the EditRouteFragment inside HomeFragment's container.
    val planning = (home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment).requireView()
    // Recomposed before each click so the semantics tree reflects the latest state.
    planning.composeAgain()
    planning.click(activity.getString(R.string.start_route_button_title))
    settle()
    planning.composeAgain()
    planning.click(activity.getString(R.string.delivered_button))
    settle()

    val sheet = host.childFragmentManager.fragments.filterIsInstance<DeliveryFragment>().single()
    val layout = DataBindingUtil.getBinding<FragmentDeliverySheetBinding>(sheet.requireView())!!
    val rows = layout.recyclerView.let { list -> (0 until list.childCount).map(list::getChildAt) }
    // Presses the primary button of the first outcome row.
    rows.firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? IconButtonPairBinding }.primaryButton.performClick()
    idle()
    layout.nameInput.setText("Ann Lee")

    // The signature, drawn and saved in its own screen, comes back to the sheet.
    layout.proofPicker.click(activity.getString(R.string.delivery_add_signature_placeholder))
    // The intent the sheet started for a result, which is used to build the signature screen.
    val signing = shadowOf(activity).nextStartedActivityForResult
    val signature = Robolectric.buildActivity(SignatureActivity::class.java, signing.intent).setup().get()
    settle()
    // The drawing pad is taken to be the first view in the window that implements
    // dialogs.DialogCallbacks.
    val pad = signature.window.decorView.find(dialogs.DialogCallbacks::class.java)!!
    val down = SystemClock.uptimeMillis()
    // One stroke of down, move and up events at a fixed y of 40. They share one down time, and
    // each event time is offset by its x value in milliseconds.
    for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f)) {
      pad.dispatchTouchEvent(MotionEvent.obtain(down, down + x.toLong(), action, x, 40f, 0))
    }
    settle()
    signature.window.decorView.click(activity.getString(R.string.done))
    settle()
    assertTrue(signature.isFinishing)
    // Delivers the signature screen's result code and intent back to the main activity against the
    // original request intent.
    shadowOf(activity).receiveResult(signing.intent, shadowOf(signature).resultCode, shadowOf(signature).resultIntent)
    idle()

    // The camera writes its photo to the file it was handed and answers OK.
    layout.proofPicker.composeAgain()
    layout.proofPicker.click(activity.getString(R.string.delivery_add_photo_placeholder))
    val camera = shadowOf(activity).nextStartedActivityForResult.intent
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
    // EXTRA_OUTPUT is the URI where the sheet expects the camera to write the photo.
    @Suppress("DEPRECATION") val photo = camera.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
    app.contentResolver.openOutputStream(photo)!!.use {
      // Any non-empty image will do: a 40×30 green bitmap saved as JPEG at quality 90.
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    // The camera writes straight to EXTRA_OUTPUT, so the result carries no data intent.
    shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
    idle()

    layout.saveButton.performClick()
    val deadline = System.currentTimeMillis() + 5_000
    // Waits up to five seconds of real time for the sheet to close.
    while (sheet.isAdded && System.currentTimeMillis() < deadline) settle()
    val stops = app.component.stopRepositoryProvider.get()
    // Reads from the server, falling back to local data, and picks the route's only waypoint.
    val delivered = runBlocking { stops.fetchStops(route.routeId, Freshness.SERVER_OR_FALLBACK) }.single { it.type == StopType.WAYPOINT }
    assertEquals(Attempt.SUCCEEDED, delivered.delivery.attempt)
    assertEquals("Ann Lee", delivered.delivery.signeeName)

    // WorkManager's test driver runs the queued upload.
    val work = WorkManager.getInstance(app).getWorkInfosByTag(UploadProofWorker::class.java.name).get().single()
    // Marks all constraints as met so the test driver lets the upload run.
    WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
    val until = System.currentTimeMillis() + 10_000
    // Waits up to ten seconds for the work to reach a finished state.
    while (!WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished && System.currentTimeMillis() < until) settle()
    assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
    val uploaded = runBlocking { stops.fetchStop(delivered.id, Freshness.SERVER_OR_FALLBACK) }.getOrNull()!!.delivery
    // The stored URLs are file paths here. Every photo file and the signature file must exist and
    // be non-empty.
    for (url in uploaded.photoUrls + uploaded.signatureUrl!!) assertTrue("$url", File(url.path!!).length() > 0)
    assertEquals(1, uploaded.photoUrls.size)
  }
}
