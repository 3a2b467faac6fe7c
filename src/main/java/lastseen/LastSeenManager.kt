/*
 * Stamps a team member's document with the current time of the injected clock.
 */
package lastseen

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.SetOptions
import org.threeten.bp.Clock

/**
 * Records when a driver was last seen working for a team: the team's member document
 * (teams/<teamId>/members/<userId>) gets the time as `lastSeen`, in epoch milliseconds.
 */
class LastSeenManager(
  private val teams: CollectionReference,
  private val clock: Clock,
) {
  fun updateLastSeen(teamId: String, userId: String) {
    // SetOptions.merge() writes only lastSeen, so the document's other fields stay as they are,
    // and set creates the document if it is absent; the returned Task is not waited on here.
    teams.document(teamId).collection("members").document(userId)
      .set(mapOf("lastSeen" to clock.millis()), SetOptions.merge())
  }
}
