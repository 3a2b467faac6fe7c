/*
 * Singleton data event for a canceled sign in, using the default throttling.
 */
package analytics

object CanceledSignInEvent : DataEvent("Canceled sign in")
