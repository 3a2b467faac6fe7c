/*
 * Runs three awaited Firestore calls in order: it reads the invite, writes the user, then marks
 * the invite.
 */
package usecases

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.SetOptions
import javax.inject.Provider
import kotlinx.coroutines.tasks.await

/**
 * Joins the team that an invite names: the invite's document (teamInvites/<id>) holds the team's
 * id; the signed-in user's document gets that team, the driver role and the name the driver
 * typed, and the invite records who accepted it. Throws when the invite does not exist.
 */
class AcceptTeamInvite(
  private val invites: CollectionReference,
  private val userDocument: Provider<DocumentReference>,
) {
  suspend operator fun invoke(inviteId: String, name: String) {
    val invite = invites.document(inviteId)
    // A missing invite document and one without a string teamId both give null here, so both
    // throw.
    val teamId = invite.get().await().getString("teamId")
      ?: throw IllegalStateException("No team invite $inviteId")
    val user = userDocument.get()
    // Merge keeps the user's other fields, but replaces roles with a list holding only driver.
    user.set(mapOf("teamId" to teamId, "roles" to listOf("driver"), "name" to name), SetOptions.merge()).await()
    invite.update(mapOf<String, Any>("acceptedBy" to user.id)).await()
  }
}
