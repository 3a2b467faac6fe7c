// Part of the local replacement for the app's backend (see LocalServer): the documents that the
// backend keeps in Firestore for every client, which the app reads and never writes.
package localapi.server

import com.google.firebase.firestore.FirebaseFirestore

object Seed {
  /** The app's entry of the client configuration document, keyed by its application id. */
  private const val APP_ID = "com.eltavo.route_optimiser"

  /**
   * config/client (read by FireSetupRepository through ConfigSnapshotMapper) in its plainest form:
   * the update checks on, with this build (version 1) both the least and the suggested version and
   * none blacklisted; the in-app navigator offered; every request on the current backend.
   */
  fun write() {
    val config = mapOf(
      "isEnabled" to true,
      "minVersion" to 1,
      "suggestedVersion" to 1,
      "blacklist" to emptyList<Int>(),
      "flags" to mapOf("inAppNavigation" to true, "newBackendRollout" to 0),
    )
    FirebaseFirestore.getInstance().collection("config").document("client").set(mapOf(APP_ID to config))
  }
}
