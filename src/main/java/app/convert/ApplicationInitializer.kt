/*
 * Contract for code that runs setup against the Android application instance.
 */
package app.convert

import android.app.Application

interface ApplicationInitializer {
  fun initialize(application: Application)
}
