/*
 * Two nullable string properties backed by the store. Every read and write goes straight to it,
 * with null passed as the default for a missing key.
 */
package settings

import app.preferences.KeyValueStore

/** The team invite that a link handed to the app, kept until it is accepted. */
class Preferences(private val store: KeyValueStore) {

  var teamInviteId: String?
    get() = store.getString("team_invite_id", null)
    set(value) = store.putString("team_invite_id", value)

  var teamInviteName: String?
    get() = store.getString("team_invite_name", null)
    set(value) = store.putString("team_invite_name", value)
}
