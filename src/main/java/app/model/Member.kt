/*
 * A member whose depot id stays null unless one is given.
 */
package app.model

data class Member(val depotId: String? = null)
