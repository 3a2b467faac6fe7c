/*
 * Gathers several unrelated callback implementations into one class with no fields, and keeps
 * app-wide singletons in its companion. The companion builds one coil ImageLoader on first use and
 * then reuses it. It prefers a loader from an application context that implements
 * ImageLoaderFactory, and the lock instance guards the build. The instance methods answer
 * different interfaces. Descriptor errors throw, construct supplies empty maps, and fromBinder
 * plus accept turn a binder into the in-app review service and complete a task with its query
 * result.
 */
package app.core2

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import app.dalvato.LocalTimeMapper
import coil.ImageLoader
import com.google.gson.internal.LinkedTreeMap
import com.eltavo.route_optimiser.R
import descriptors.ClassDescriptor
import gms.Provider
import gms.Registry2
import gms.RemoteCall
import gms.Tag
import json.ObjectConstructor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import reflection.ErrorReporter
import remote.Checks
import remote.RemoteClient
import review.AppTypography
import review.InAppReviewService
import review.InAppReviewServiceProxy
import review.InAppReviewServiceStub
import tasks.TaskCompletionSource

internal class AppServices :
    ErrorReporter,
    LocalTimeMapper,
    ObjectConstructor,
    RemoteCall,
    Provider,
    AppTypography {

    companion object {
        /**
         * Cached loader. It stays null until the first getImageLoader call and can also be
         * assigned directly.
         */
        var imageLoader: ImageLoader? = null
        /**
         * Double-checked: the unlocked read serves the common case, and the second read inside
         * synchronized stops two threads from both building a loader. If the application context
         * implements ImageLoaderFactory, its loader is cached; otherwise a default builder on the
         * given context is used.
         */
        fun getImageLoader(context: Context): ImageLoader {
            imageLoader?.let { return it }
            return synchronized(lock) {
                imageLoader ?: ((context.applicationContext as? ImageLoaderFactory)?.newImageLoader()
                    ?: ImageLoader.Builder(context).build())
                    .also { imageLoader = it }
            }
        }

        /**
         * Used only as the monitor for getImageLoader.
         */
        val lock = AppServices()
    

        /**
         * These are separate instances of a class without state, so they behave the same and
         * differ only in identity.
         */
        val FALLBACK_INSTANCE = AppServices()
        val NO_OP_INSTANCE = AppServices()
        /**
         * One-attribute arrays, the shape that Android's styled-attribute lookups take.
         */
        val sirlInsetForegroundAttrs = intArrayOf(
            R.attr.sirl_insetForeground
        )
        val sivInsetForegroundAttrs = intArrayOf(
            R.attr.siv_insetForeground
        )
        val DEFAULT_INSTANCE = AppServices()
        val SHARED_INSTANCE = AppServices()
        val USER_PROPERTY_NAMES = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"
        )
        /**
         * Holds fifteen entries, as USER_PROPERTY_NAMES does; _sno and _sid each appear twice.
         */
        val USER_PROPERTY_SHORT_NAMES = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"
        )
        val COMMON_INSTANCE = AppServices()
    }

    /**
     * Any descriptor whose visibility can't be inferred aborts with IllegalStateException.
     */
    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    /**
     * Each call returns a new, empty LinkedTreeMap, so callers never share one.
     */
    override fun construct(): Any {
        return LinkedTreeMap<Any, Any>()
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedClasses: List<*>) {
        throw IllegalStateException(
            "Incomplete hierarchy for class ${descriptor.name}, unresolved classes $unresolvedClasses"
        )
    }
    /**
     * A null binder yields null. A same-process object registered under the review-service
     * descriptor is returned as is, and any other binder is wrapped in InAppReviewServiceProxy.
     */
    override fun fromBinder(binder: IBinder?): Any? {
        // Loads the stub class before the lookup.
        val stubMarker = InAppReviewServiceStub.marker
        val service: InAppReviewService?
        if (binder == null) {
            service = null
        } else {
            val localInterface: IInterface? =
                binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService")
            service = if (localInterface is InAppReviewService) localInterface else InAppReviewServiceProxy(binder)
        }
        return service
    }
    /**
     * The unchecked casts throw ClassCastException for other argument types. The service is
     * verified before requireService, and the task then gets the query result for this app's
     * package name. A RemoteException from the query propagates and leaves the task without a
     * result.
     */
    @Throws(RemoteException::class)
    override fun accept(client: Any?, completion: Any?) {
        val reviewServiceConnection = client as RemoteClient
        val reviewInfoTaskCompletionSource = completion as TaskCompletionSource<Any?>
        val review = reviewServiceConnection.connection
        Checks.verify(review.binding.service)
        reviewInfoTaskCompletionSource.setResult(
            review.binding.requireService().query(review.context.packageName)
        )
    }

    /**
     * Ignores both arguments, so every pair maps to null.
     */
    override fun map(
        first: String?,
        second: String?
    ): String? {
        return null
    }

    override fun get(): Any? {
        val registry: Registry2 = Tag.registry
        return com.google.android.gms.internal.measurement.n_2.v0.r().E()
    }

}
