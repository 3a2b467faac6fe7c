/*
 * Phone login failure event; every message shares one throttle key.
 */
package analytics

class PhoneLoginFailedEvent(message: String) :
    DataEvent("Phone login failed", mapOf("Message" to message))
