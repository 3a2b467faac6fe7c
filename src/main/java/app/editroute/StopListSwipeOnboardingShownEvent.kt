/*
 * Analytics event object named "Stop list swipe onboarding animation shown", with no properties.
 */
package app.editroute

import analytics.DataEvent

object StopListSwipeOnboardingShownEvent : DataEvent("Stop list swipe onboarding animation shown")
