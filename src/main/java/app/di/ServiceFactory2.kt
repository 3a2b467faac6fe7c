/*
 * Dagger factory that builds one of twelve dependencies, chosen by a fixed index. Each dependency
 * is built from a single upstream provider whose value is cast to the type that case expects.
 */
package app.di

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import app.config.DateRanges
import app.di2.UserInteractor
import app.editroute.NavTermsSetting
import app.firestore.mapper.ConfigSnapshotMapper
import places.PlaceManager
import app.preferences.KeyValueStore
import routes.RouteTimeProvider
import com.veltavik.CircuitApp
import com.veltavik.utils.locales.AndroidLanguageManager
import com.veltavik.billing.ReferralManager
import com.veltavik.importer.PlacesApiAdapter
import com.veltavik.kit.permission.PermissionManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Factory
import io.intercom.android.sdk.Intercom
import javax.inject.Provider
import navigation.terms.TermsManager

class ServiceFactory2(
    private val provider: Provider<*>,
    private val index: Int,
) : Factory<Any> {
    /**
     * Each call runs provider.get() again. The index must match the provider's value type, or the
     * cast throws ClassCastException. For example, index 3 expects a String and wraps it in
     * ConfigSnapshotMapper.
     */
    override fun get(): Any = when (index) {
        0 -> IntercomAttributes(provider.get() as Intercom)
        // Indexes 1 and 4 return the provided object itself instead of wrapping it.
        1 -> provider.get() as AndroidLanguageManager
        2 -> ReferralManager(provider.get() as UserInteractor)
        3 -> ConfigSnapshotMapper(provider.get() as String)
        4 -> provider.get() as CircuitApp
        // Looks up the telephony system service through the Application context.
        5 -> (provider.get() as Application).getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        6 -> RouteTimeProvider(provider.get() as DateRanges)
        7 -> PlacesApiAdapter(provider.get() as PlaceManager)
        8 -> FirebaseAnalytics.getInstance(provider.get() as Application)
        9 -> PermissionManager(provider.get() as Application)
        // Any index outside 0 to 10, negatives included, falls through to TermsManager.
        10 -> NavTermsSetting(provider.get() as KeyValueStore)
        else -> TermsManager(provider.get() as Application)
    }
}
