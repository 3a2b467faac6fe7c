/*
 * Reports the app theme as a single value, "dark" when dark is true, otherwise "light".
 */
package app.analytics.events

import analytics.SingleValueEvent

class AppThemeProperty(dark: Boolean) : SingleValueEvent("App theme", if (dark) "dark" else "light")
