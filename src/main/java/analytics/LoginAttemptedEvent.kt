/*
 * Login attempt event; every login type shares one throttle key.
 */
package analytics

import com.veltavik.kit.analytics.tracking.TrackedLoginType

class LoginAttemptedEvent(type: TrackedLoginType) :
    DataEvent("Attempting login", mapOf("Type" to type.displayName))
