/*
 * Puts the Navigation SDK's terms flow behind TermsRepository: checking acceptance, showing a
 * themed terms dialog, and obtaining a Navigator. awaitNavigator suspends until the SDK listener
 * reports either a ready Navigator or an error code, which TermsNavigatorListener turns into
 * Success or Failure. showTerms only reports the user's response through its callback; it does not
 * fetch a Navigator.
 */
package navigation.terms

import android.app.Activity
import android.app.Application
import androidx.core.content.res.ResourcesCompat
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.veltavik.ui.home.editroute.internalnavigation.NavigatorError
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption
import com.google.android.libraries.navigation.TermsAndConditionsUIParams
import com.eltavo.route_optimiser.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result2
import com.veltavik.kit.result.Success

internal class TermsManager(
    private val application: Application
) : TermsRepository {
    override fun areTermsAccepted(): Boolean {
        // Asks the SDK on every call; nothing is cached here.
        return NavigationApi.areTermsAccepted(application)
    }

    override suspend fun awaitNavigator(): Result2<Navigator, NavigatorError> {
        // suspendCoroutine ignores cancellation, so the caller waits until the listener resumes
        // the continuation.
        return suspendCoroutine { continuation ->
            NavigationApi.getNavigatorNoToS(
                application,
                TermsNavigatorListener(continuation)
            )
        }
    }

    override fun showTerms(activity: Activity, callback: (Boolean) -> Unit) {
        // Title and buttons share the medium font; the body text uses the regular one.
        val titleTypeface = ResourcesCompat.getFont(activity, R.font.tt_commons_medium)
        val acceptButtonFont = ResourcesCompat.getFont(activity, R.font.tt_commons_medium)
        val mainTextTypeface = ResourcesCompat.getFont(activity, R.font.tt_commons_regular)
        // Text sizes are fixed, while colours are read from the activity's theme attributes
        // through resolveAttributeData.
        val termsAndConditionsUIParams =
            TermsAndConditionsUIParams.builder()
                .setTitleTextSize(25)
                .setMainTextTextSize(19)
                .setButtonsTextSize(18)
                .setTitleTypeface(titleTypeface)
                .setMainTextTypeface(mainTextTypeface)
                .setButtonsTypeface(acceptButtonFont)
                .setBackgroundColor(activity.resolveAttributeData(R.attr.bgDefaultSubdued))
                .setTitleColor(activity.resolveAttributeData(R.attr.fgDefaultEmphasis))
                .setMainTextColor(activity.resolveAttributeData(R.attr.fgDefaultNeutral))
                .setAcceptButtonTextColor(activity.resolveAttributeData(R.attr.fgBrandNeutral))
                .build()
        // The SDK's Boolean response is forwarded to callback unchanged, with the app name and
        // warning title as dialog text.
        NavigationApi.showTermsAndConditionsDialog(
            activity,
            activity.getString(R.string.app_name),
            activity.getString(R.string.in_app_nav_warning_title),
            termsAndConditionsUIParams,
            NavigationApi.OnTermsResponseListener(callback),
            TermsAndConditionsCheckOption.SKIPPED
        )
    }

    /**
     * Resumes the awaiting continuation exactly once, with either the ready Navigator or the
     * matching NavigatorError.
     */
    private class TermsNavigatorListener(
        private val continuation: Continuation<Result2<Navigator, NavigatorError>>,
    ) : NavigationApi.NavigatorListener {
        override fun onNavigatorReady(navigator: Navigator) {
            continuation.resume(Success(navigator))
        }

        override fun onError(errorCode: Int) {
            // Finds the NavigatorError entry whose code equals the SDK's code; if codes repeat,
            // the first declared entry wins.
            val error = NavigatorError.entries.firstOrNull { it.code == errorCode }

            // For an unmapped code the exception is thrown inside the listener and the
            // continuation is not resumed.
            if (error == null) {
                throw IllegalStateException("No NavigatorError matching provided error code $errorCode")
            }

            continuation.resume(Failure(error))
        }
    }
}
