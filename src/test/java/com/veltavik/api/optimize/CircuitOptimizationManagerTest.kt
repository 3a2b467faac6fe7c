/*
 * Runs the app's optimisation manager end to end against a route stored under a freshly signed-up
 * user in Firestore. The test first seeds four stops that lie on one latitude at rising longitudes
 * but were added out of order. It then asks for a flexible reorder from a start point west of all
 * of them and reads the resulting order back from the arrivalTime each stop document now carries.
 * A second call, made after adding a stop with no coordinates, must fail.
 */
package com.veltavik.api.optimize

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.facebook.FacebookSdk
import com.veltavik.CircuitApp
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.entity.Point
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Optimisation as the app runs it: the optimisation manager of the app's graph sends the signed-in
 * driver's route to the routing API (the local server started with the app) and waits for the
 * optimised route to come back through Firestore.
 */
@RunWith(RobolectricTestRunner::class)
class CircuitOptimizationManagerTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    // sdkInitialize reads the application id and client token, so both setters have to run before
    // it.
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun theDriversRouteComesBackOrderedFromTheirPositionAndAStopWithoutCoordinatesFailsIt() = runBlocking {
    val auth = FirebaseAuth.getInstance()
    // Signing out first means the account created next is the only user the manager can act for.
    auth.signOut()
    // The Task result is read at once without awaiting it, so the test relies on each of these
    // tasks, and the Firestore writes below, having finished by then.
    val uid = auth.createUserWithEmailAndPassword("optimiser@example.com", "secret-pw-1").result.user!!.uid
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    // The manager comes from the app's own graph, so it uses the same API client and auth as the
    // app.
    val optimizer = component.optimizationManagerProvider.get()

    val routes = FirebaseFirestore.getInstance().collection("users").document(uid).collection("routes")
    val route = routes.document("monday")
    // The route document has to exist before its stops subcollection is filled.
    route.set(mapOf("title" to "Monday")).result
    // Stops along one street from west to east, added out of order.
    mapOf("c" to -0.10, "a" to -0.20, "d" to -0.05, "b" to -0.15).entries.forEachIndexed { added, (id, lng) ->
      route.collection("stops").document(id)
        .set(mapOf("type" to "stop", "latitude" to 51.5, "longitude" to lng, "addedTime" to 1_000L + added)).result
    }

    // The start longitude, -0.30, lies west of every stop (a -0.20, b -0.15, c -0.10, d -0.05).
    // Visiting them nearest-first gives a, b, c, d, whereas the order they were added in, by
    // addedTime 1000 to 1003, was c, a, d, b.
    val fromWest = optimizer.optimizeRoute(Point(51.5, -0.30), RouteId("monday", RouteCollection.Default), OptimizeType.REORDER_FLEXIBLE)
    // The result's toString is the assertion message, so a failure shows the error it carried.
    assertTrue(fromWest.toString(), fromWest is Success)
    // The stops are sorted by arrivalTime rather than by addedTime, because arrivalTime is what
    // the optimised route writes back.
    val order = route.collection("stops").get().result.documents
      .sortedBy { it.getLong("arrivalTime") }.map { it.id }
    assertEquals(listOf("a", "b", "c", "d"), order)

    // Stop e has a type and an addedTime but no latitude or longitude.
    route.collection("stops").document("e").set(mapOf("type" to "stop", "addedTime" to 2_000L)).result
    val broken = optimizer.optimizeRoute(Point(51.5, -0.30), RouteId("monday", RouteCollection.Default), OptimizeType.REORDER_FLEXIBLE)
    // The same call on the same route now returns Failure because of stop e.
    assertTrue(broken.toString(), broken is Failure)
  }
}
