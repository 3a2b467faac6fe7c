/*
 * Singleton data event for an invalid email, throttled under its name.
 */
package analytics

object InvalidEmailEvent : DataEvent("Invalid email")
