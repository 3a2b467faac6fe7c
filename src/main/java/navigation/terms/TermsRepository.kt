/*
 * Contract for checking terms acceptance, showing the terms dialog with a Boolean callback, and
 * suspending until a Navigator or NavigatorError arrives.
 */
package navigation.terms

import android.app.Activity
import com.veltavik.ui.home.editroute.internalnavigation.NavigatorError
import com.google.android.libraries.navigation.Navigator
import com.veltavik.kit.result.Result2

interface TermsRepository {
    fun areTermsAccepted(): Boolean
    suspend fun awaitNavigator(): Result2<Navigator, NavigatorError>
    fun showTerms(activity: Activity, callback: (Boolean) -> Unit)
}
