// Part of the local replacement for the app's backend (see LocalServer): stands in for its
// navigation sessions, route sharing and importing, user projects, feedback and subscription
// cancelling, working on the app's data through Firestore.
package localapi.server

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import java.util.concurrent.ConcurrentHashMap

object Accounts {
  private class Session(val routeId: String, val project: String, val startedAt: Long)

  /** The navigation session of each user. */
  private val sessions = ConcurrentHashMap<String, Session>()

  private val firestore get() = FirebaseFirestore.getInstance()

  /** The route document among the owner's routes and shared routes, or null when it is in neither. */
  fun route(ownerId: String, routeId: String, scope: String = "users"): DocumentSnapshot? =
    listOf("routes", "shared_routes").firstNotNullOfOrNull {
      firestore.collection(scope).document(ownerId).collection(it).document(routeId).get().result.takeIf { it.exists() }
    }

  /**
   * What the backend does when an account is made, heard through the sign-in service: the user's
   * document, with what that service knows of the user. The app never writes it whole; it waits
   * for it to exist (FireUserRepository.observeSettings) and merges its own fields into it.
   */
  fun createUserDocument(auth: FirebaseAuth) {
    val user = auth.currentUser ?: return
    val document = firestore.collection("users").document(user.uid)
    if (document.get().result.exists()) return
    val fields = mapOf("email" to user.email, "name" to user.displayName, "phoneNumber" to user.phoneNumber)
    document.set(fields.filterValues { it != null }, SetOptions.merge())
  }

  /** POST users/{userId}/routes/{routeId}/navigation/session */
  fun startNavigationSession(call: Call): Reply {
    val (userId, routeId) = call.params
    val project = call.json().string("project") ?: throw BadRequest("project is required")
    route(userId, routeId) ?: return Reply.error(404, "No route $routeId")
    sessions[userId] = Session(routeId, project, System.currentTimeMillis())
    return Reply.ok()
  }

  /** POST users/{userId}/routes/{routeId}/share: makes the route public and gives its link. */
  fun shareRoute(call: Call): Reply {
    val (userId, routeId) = call.params
    call.json().string("projectId") ?: throw BadRequest("projectId is required")
    val route = route(userId, routeId) ?: return Reply.error(404, "No route $routeId")
    route.reference.update(mapOf("visibility" to "public")).result
    return Reply.json(mapOf("shareUrl" to "${LocalServer.baseUrl}shared/$userId/$routeId"))
  }

  /** GET shared/{userId}/{routeId}: what a shared link shows, the route's title and stops. */
  fun sharedRoute(call: Call): Reply {
    val (userId, routeId) = call.params
    val route = route(userId, routeId)
    if (route == null || route.getString("visibility") != "public") return Reply.error(404, "No shared route $routeId")
    val stops = route.reference.collection("stops").get().result.documents.map { stop ->
      mapOf("addressLineOne" to stop.getString("addressLineOne"), "addressLineTwo" to stop.getString("addressLineTwo"))
    }
    return Reply.json(mapOf("title" to route.getString("title"), "stops" to stops))
  }

  /**
   * POST users/{sourceUserId}/routes/{routeId}/import: copies a shared route with its stops into
   * the routes of the user whose token the request carries.
   */
  fun importSharedRoute(call: Call): Reply {
    val (sourceUserId, routeId) = call.params
    call.json().string("projectId") ?: throw BadRequest("projectId is required")
    val userId = signedInUser(call) ?: return Reply.error(401, "Not signed in")
    val source = route(sourceUserId, routeId) ?: return Reply.error(404, "No route $routeId")
    if (source.getString("visibility") != "public") return Reply.error(403, "Route $routeId is not shared")
    val copy = firestore.collection("users").document(userId).collection("routes").document()
    val batch = firestore.batch()
    batch.set(copy, source.data.orEmpty() + ("visibility" to "private"))
    for (stop in source.reference.collection("stops").get().result.documents) {
      batch.set(copy.collection("stops").document(stop.id), stop.data.orEmpty())
    }
    batch.commit().result
    return Reply.json(mapOf("routeId" to copy.id))
  }

  /** GET users/{userId}/project?app=...: the project the user works in for that app. */
  fun userProject(call: Call): Reply {
    val userId = call.params[0]
    val app = call.query("app") ?: throw BadRequest("app is required")
    val user = firestore.collection("users").document(userId).get().result
    if (!user.exists()) return Reply.error(404, "No user $userId")
    val project = user.getString("projects.$app") ?: DEFAULT_PROJECTS[app] ?: return Reply.error(404, "No app $app")
    return Reply.json(mapOf("projectId" to project))
  }

  /** POST appFeedback (form: feedback, email, id): keeps the feedback for the team to read. */
  fun appFeedback(call: Call): Reply {
    val form = call.form()
    val feedback = form["feedback"]?.takeIf { it.isNotBlank() } ?: throw BadRequest("feedback is required")
    firestore.collection("feedback").document().set(
      mapOf("feedback" to feedback, "email" to form["email"].orEmpty(), "userId" to form["id"].orEmpty(), "receivedAt" to System.currentTimeMillis()),
    ).result
    return Reply.ok()
  }

  /** POST cancelSubscription (form: token, email): cancels the subscription bought with the token. */
  fun cancelSubscription(call: Call): Reply {
    val form = call.form()
    val token = form["token"]?.takeIf { it.isNotEmpty() } ?: throw BadRequest("token is required")
    val user = firestore.collection("users").whereEqualTo("subscriptionV2.androidPaymentToken", token).get().result.documents.firstOrNull()
      ?: return Reply.error(404, "No subscription for this token")
    val email = form["email"].orEmpty()
    if (email.isNotEmpty() && user.getString("email").let { it != null && !it.equals(email, ignoreCase = true) }) {
      return Reply.error(403, "The subscription belongs to another account")
    }
    user.reference.update(mapOf("subscriptionV2.subscriptionState" to "canceled")).result
    return Reply.ok()
  }

  /** The user whose sign-in token the request carries, as the sign-in service knows it. */
  private fun signedInUser(call: Call): String? {
    val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
    val user = FirebaseAuth.getInstance().currentUser ?: return null
    val idToken = user.getIdToken(false)
    return user.uid.takeIf { idToken.isSuccessful && idToken.result.token == token }
  }

  private val DEFAULT_PROJECTS = mapOf("circuit-route-planner" to "consumer")
}
