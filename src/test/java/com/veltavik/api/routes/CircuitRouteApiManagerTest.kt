/*
 * Drives the route and user API managers against the app's graph and its local server. The route
 * manager is built by hand from the graph's routing API and auth manager with a fixed project id,
 * and the user manager from the routing API alone. The first test shares a route as its owner,
 * switches to a second account by creating it, imports the shared route and reads the copy from
 * Firestore, then signs out and expects the share to fail. The second test reads the project
 * recorded for a new user.
 */
package com.veltavik.api.routes

import app.result.UnauthorizedError
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.api.users.UserApiManager
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import projectconfig.ProjectConfigProvider

/**
 * Sharing a route and importing it as another driver, and a user's project, through the API
 * managers over the graph's API client and sign-in, answered by the local server.
 */
@RunWith(RobolectricTestRunner::class)
class CircuitRouteApiManagerTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun aSharedRouteIsImportedAsACopyByAnotherDriverAndNothingIsSentSignedOut() = runBlocking {
    val auth = FirebaseAuth.getInstance()
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    val manager = CircuitRouteApiManager(
      component.routingApiProvider.get(),
      component.authManagerProvider.get(),
      object : ProjectConfigProvider { override val projectId = "consumer" },
    )
    val owner = auth.createUserWithEmailAndPassword("route.owner@example.com", "secret-pw-6").result.user!!.uid
    // The owner is the signed-in user at this point, so the new route is created in the owner's
    // account.
    val route = component.createRouteProvider.get()("Harbour run", true)

    val link = manager.shareRoute(route.id)
    // The share link ends with the owner's uid and then the route id.
    assertTrue((link as Result.Success).value.toString().endsWith("/shared/$owner/${route.id.value}"))

    // Creating this account also signs it in, so the import below runs as the second driver.
    val driver = auth.createUserWithEmailAndPassword("importing.driver@example.com", "secret-pw-7").result.user!!.uid
    // The shared route is addressed in the owner's Personal collection, not Default, because the
    // importer has to reach another user's data.
    val copy = manager.importSharedRoute(RouteId(route.id.value, RouteCollection.Personal(owner)))
    val copyId = (copy as Result.Success).value
    // The copy lands in the importing driver's own Personal collection under whatever id the call
    // returns.
    assertEquals(RouteCollection.Personal(driver), copyId.collection)
    val imported = FirebaseFirestore.getInstance().collection("users").document(driver)
      .collection("routes").document(copyId.value).get().result
    // The copy keeps the original route's title.
    assertEquals("Harbour run", imported.getString("title"))

    auth.signOut()
    // Once nobody is signed in, the same share call returns Failure with UnauthorizedError.
    assertTrue((manager.shareRoute(route.id) as Result.Failure).error is UnauthorizedError)
  }

  @Test
  fun aUsersProjectComesFromTheApi() = runBlocking {
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("project.user@example.com", "secret-pw-8").result.user!!.uid

    // UserApiManager needs only the routing API, and it is given the uid explicitly.
    val project = UserApiManager(component.routingApiProvider.get()).getUserProject(uid)

    // The server reports "consumer" for a new user, the same id that the first test's
    // ProjectConfigProvider supplies.
    assertEquals("consumer", (project as Result.Success).value)
  }
}
