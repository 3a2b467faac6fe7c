/*
 * Defines fixed analytics events for sign-in: each is a named Event, and some carry a property map
 * built from constructor arguments. TestAttribute instead implements apply and writes two records
 * to the builder.
 */
package com.veltavik.kit.analytics.tracking

import analytics.AnalyticsEvent as Trackable
import analytics.DataEvent as Event
import analytics.EventSink as EventBuilder
import analytics.Throttler

internal object Events {
	object EmailProvided: Event("Email provided")
	object InvalidEmail: Event("Invalid email")

	class AttemptingLogin(type: TrackedLoginType): Event("Attempting login", type.properties)
	class LoggedIn(type: TrackedLoginType): Event("Logged in", type.properties)
	/**
	 * The flag picks the name: true gives "Signed up", false "Returning user"; no properties are
	 * attached.
	 */
	class SignUp(isNewUser: Boolean): Event(if(isNewUser) "Signed up" else "Returning user")

	object CanceledSignIn: Event("Canceled sign in")
	class LoginFailed(code: Int): Event("Login failed", mapOf("Error code" to code))

	/**
	 * Sends the enum's label, not its constant name; WEAK sends "Weak password" under "Type".
	 */
	class PasswordError(type: Type): Event("Password error", mapOf("Type" to type.label)) {
		enum class Type(internal val label: String) {
			WEAK("Weak password"),
			ALREADY_EXISTS("User already exists"),
			OTHER("Other")
		}
	}

	class TestAttribute(private val testKey: String, private val variationKey: String): Trackable {
		override fun apply(builder: EventBuilder, throttler: Throttler) {
			// The attribute is stored first, then an event repeats both keys as properties.
			builder.sendAttribute(testKey, variationKey)

			builder.event("Attribute event", mapOf("Test" to testKey, "Value" to variationKey))
		}
	}

}
