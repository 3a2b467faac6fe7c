/*
 * Implements Dagger's Factory for several unrelated bindings, picking by kind what to build from
 * the single provider's value. Most kinds build a new object on each get() call. Kind 4 returns
 * the provider's value itself, cast to FirebaseTracker.
 */
package app.factory2

import android.app.Application
import android.content.Context
import android.media.AudioManager
import app.analytics2.FirebaseTracker
import app.dispatch.DispatcherProvider
import app.links.AutoOpenPreferences
import app.preferences.KeyValueStore
import async.dispatch.QueuedDispatcher
import com.android.installreferrer.api.InstallReferrerClient
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationAppCloseIntentionManager
import app.firestore.mapper.PlaceTypeMapper

class ProviderFactory<T: Any>(
    val provider: javax.inject.Provider<Any>,
    val kind: Int,
): dagger.internal.Factory<T> {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun get(): T = when (kind) {
        0 -> GeocodedAddressMapper((provider.get() as PlaceTypeMapper))
        1 -> (provider.get() as Application).getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The queued dispatcher is bound to the provider's mainImmediate dispatcher.
        2 -> QueuedDispatcher(dispatcher =(provider.get() as DispatcherProvider).mainImmediate())
        3 -> InstallReferrerClient.newBuilder((provider.get() as Application)).build()
        4 -> provider.get() as FirebaseTracker
        5 -> InternalNavigationAppCloseIntentionManager((provider.get() as Application))
        else -> AutoOpenPreferences((provider.get() as KeyValueStore))
    } as T
}
