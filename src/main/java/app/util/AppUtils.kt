package app.util

import android.app.Activity
import app.di.ActivityComponentImpl
import app.di.ActivityModule
import app.di5.ActivityComponent
import com.veltavik.CircuitApp

/**
 * Builds the component of an activity from the application's component. The Kotlin-metadata
 * readers and geometry helpers that shared this file are in AppUtilsTypeSystem.kt.
 */
class AppUtils {

    companion object {
        @JvmStatic
        fun createActivityComponent(activity: Activity): ActivityComponent {
            // Throws ClassCastException unless the application is a CircuitApp. Each call gets a
            // new ActivityModule.
            val component = (activity.application as CircuitApp).component
            return ActivityComponentImpl(component.appModule, component.self, ActivityModule(), activity)
        }
    }
}
