/*
 * Holds a mixed set of helpers, mostly static members of the companion: camera-position
 * conversion, a view shake, mapping of auth errors and phone credentials, disk-cache creation, hex
 * encoding, filter and reduce over interpreter arrays, JSON unwrapping, and index checks. The only
 * shared state the code relies on is cameraUpdateFactory, which must be assigned before
 * toCameraUpdate runs. jsonObjectToMap and unwrapJson call each other to walk nested JSON.
 * checkPositionIndex and checkFromToIndex build their messages through indexErrorMessage.
 * Instances implement Provider and FlexibleTypeFactory and can bind RecyclerView holders with
 * payloads.
 */
package app.support

import android.content.Context
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import app.auth.LoginResult
import app.auth.crypto.PhoneAuthInfo
import app.auth.crypto.ThrowableHelper
import app.recycler.AdapterItem
import app.recycler.ItemManager
import cache.SizePolicy
import camera.CameraUpdate
import com.veltavik.kit.extensions.dpToPx
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.libraries.navigation.internal.oo.bn_2
import com.google.android.libraries.navigation.internal.pj.c_2
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.PhoneAuthCredential
import com.eltavo.route_optimiser.R
import deserialization.FlexibleTypeFactory
import diskcache.DiskCache
import diskcache.FileDiskCache
import interpreter.ArrayValue
import interpreter.Checks
import interpreter.ErrorValue
import interpreter.FunctionValue
import interpreter.NumberValue
import interpreter.Request
import interpreter.RequestBuilder
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import org.json.JSONArray
import org.json.JSONObject
import provider.Provider
import typesystem.ErrorTypes
import typesystem.Feature2
import typesystem.ResolvedType
import validation.Preconditions

class AppHelpers : Provider, FlexibleTypeFactory {

    companion object {

        @JvmField
        var initialized: Boolean = false

        /**
         * Global and mutable; toCameraUpdate reads it on every call, so it has to be set before
         * the first conversion.
         */
        @JvmField
        var cameraUpdateFactory: c_2? = null

        @JvmField
        val defaultInstance = AppHelpers()

        @JvmField
        val alternateInstance = AppHelpers()

        fun toCameraUpdate(cameraPosition: CameraPosition): CameraUpdate {
            try {
                // The factory is passed to bn_2.a together with a "not initialized" message, and
                // a.a(cameraPosition) is called on the result; the result is then wrapped in
                // CameraUpdate.
                return CameraUpdate(bn_2.a(cameraUpdateFactory, "CameraUpdateFactory is not initialized").a(cameraPosition))
            } catch (e: RemoteException) {
                // A RemoteException from the conversion is rethrown as o_2, so callers never see
                // RemoteException itself.
                throw com.google.android.gms.maps.model.o_2(e)
            }
        }

        /**
         * Display a small shake animation.
         *
         * @param view The view to shake.
         */
        fun shake(view: View) {
            // A small shake animation.
            val distance = 24.dpToPx()

            // CycleInterpolator(2f) swings the offset back and forth two full sine cycles over
            // 1800 ms and ends at zero, so the view returns to its starting position.
            view.animate()
                .translationXBy(distance)
                .setInterpolator(CycleInterpolator(2f))
                .setDuration(1800L)
                .start()
        }

        /**
         * Map the different types of authentication exceptions to predefined
         * failure values.
         *
         * @param throwable the error to map to a failure value.
         * @return the failure value that maps to the throwable.
         */
        fun mapAuthException(throwable: Throwable): LoginResult.Failure {
            // Only map the throwable itself when its cause is not a Firebase exception.
            if (throwable.cause !is FirebaseException) {
                // Select an error message.
                val message = throwable.message
                    ?: throwable.cause?.message
                    ?: throwable::class.simpleName
                    ?: ""

                // Map the error to a result.
                return when (throwable) {
                    is FirebaseAuthWeakPasswordException -> {
                        // Reached only when the cause is not a FirebaseException; the message
                        // falls back from the throwable's own message, to its cause's message, to
                        // its class name, and finally to "".
                        LoginResult.Failure.NetworkFailure(message)
                    }

                    is FirebaseAuthInvalidCredentialsException -> {
                        LoginResult.Failure.UnknownFailure(message)
                    }

                    is FirebaseAuthUserCollisionException -> {
                        LoginResult.Failure.CancelledFailure(message)
                    }

                    is FirebaseTooManyRequestsException -> {
                        // The else branch below gives the same failure type as this case, so any
                        // unlisted throwable also becomes TooManyRequestsFailure.
                        LoginResult.Failure.TooManyRequestsFailure(message)
                    }

                    else -> LoginResult.Failure.TooManyRequestsFailure(message)
                }
            }

            // Map the wrapped Firebase exception instead.
            return mapAuthException(throwable.cause!!)
        }

        /**
         * Build the auth info from a phone credential. When the credential
         * carries a code, the session info and code are used; otherwise the
         * phone number and proof are used.
         */
        fun toPhoneAuthInfo(credential: PhoneAuthCredential): PhoneAuthInfo {
            // The branch depends only on whether z0 is non-empty; the two branches fill disjoint
            // fields of PhoneAuthInfo, and both copy y0 into autoCreate.
            if (!TextUtils.isEmpty(credential.z0)) {
                val sessionInfo = credential.x0
                val smsCode = credential.z0
                val autoCreate = credential.y0
                val info = PhoneAuthInfo()
                // Each value goes through Preconditions.checkNotEmpty before it is stored, so the
                // check on x0 runs before z0 is assigned.
                Preconditions.checkNotEmpty(sessionInfo)
                info.sessionInfo = sessionInfo
                Preconditions.checkNotEmpty(smsCode)
                info.smsCode = smsCode
                info.autoCreate = autoCreate
                return info
            }
            val phoneNumber = credential.u0
            val temporaryProof = credential.v0
            val autoCreate = credential.y0
            val info = PhoneAuthInfo()
            Preconditions.checkNotEmpty(phoneNumber)
            info.phoneNumber = phoneNumber
            Preconditions.checkNotEmpty(temporaryProof)
            info.temporaryProof = temporaryProof
            info.autoCreate = autoCreate
            return info
        }

        // ----------------------------------------------------------------
        // Utilities
        // ----------------------------------------------------------------

        /**
         * Create a disk cache
         */
        fun createDiskCache(sizePolicy: SizePolicy, context: Context): DiskCache {
            // mkdirs makes sure the cache directory exists; its boolean result, which is false
            // when the directory already exists, is ignored.
            val directory = context.cacheDir.also { it.mkdirs() }
            // A null listener means evictions from this cache are not reported to anyone.
            return FileDiskCache(sizePolicy, directory, null)
        }

        /**
         * Create a disk cache with eviction listener
         */
        fun createDiskCacheWithListener(
            sizePolicy: SizePolicy,
            context: Context,
            evictionListener: DiskCache.EvictionListener,
        ): DiskCache {
            val directory = context.cacheDir.also { it.mkdirs() }
            return FileDiskCache(sizePolicy, directory, evictionListener)
        }

        /**
         * Writes two lowercase hex digits per byte, high nibble first; for example, bytes {0x0A,
         * -1} give "0aff".
         */
        fun toHexString(
            byteArray: ByteArray,
        ): String {
            val size = byteArray.size
            val hexChars = "0123456789abcdef"
            // The capacity is exactly two characters per byte, so the builder never has to grow.
            val result = StringBuilder(size + size)
            var index = 0
            while (index < size) {
                // Masking with 0xFF turns a signed byte such as -1 into 255 before it is shifted,
                // so the nibble indexes stay in the range 0..15.
                val value = byteArray[index].toInt() and 0xFF
                result.append(hexChars[value shr 4]).append(hexChars[value and 0x0F])
                index++
            }
            return result.toString()
        }

        /**
         * Calls the callback with (element, index, array) for each present index and stores the
         * callback's result, not the element, at the same index. Gaps are therefore kept, so the
         * result can be sparse.
         */
        fun filterArray(
            array: ArrayValue,
            requestBuilder: RequestBuilder,
            callbackValue: FunctionValue,
            shortCircuitValue: Boolean?,
            resultCondition: Boolean?,
        ): ArrayValue {
            val result = ArrayValue()
            for (index in array.indexIterator()) {
                if (array.hasIndex(index)) {
                    val callbackResult = callbackValue.call(
                        requestBuilder,
                        listOf(
                            array.getAt(index),
                            NumberValue(index.toDouble()),
                            array
                        )
                    )
                    // Once a result's boolean equals shortCircuitValue, that element and every
                    // later one are skipped and not stored.
                    if (callbackResult.asBoolean() == shortCircuitValue) {
                        break
                    }

                    // A null resultCondition stores every result that was not cut off; otherwise
                    // only results whose boolean matches it are stored.
                    if (resultCondition == null || callbackResult.asBoolean() == resultCondition) {
                        result.setAt(index, callbackResult)
                    }
                }
            }
            return result
        }

        /**
         * Folds the array left-to-right when isLeft is true and right-to-left otherwise. The
         * callback receives (accumulator, element, index, array).
         */
        fun reduceArray(
            array: ArrayValue,
            requestBuilder: RequestBuilder,
            args: List<Request>,
            isLeft: Boolean,
        ): Request {
            // First parameter is required as the reducer function
            Checks.requireAtLeast("reduce", 1, args)
            // Second parameter can be the initial value. Null is allowed
            Checks.requireAtMost("reduce", 2, args)
            val currentValue = requestBuilder.evaluate(args[0])
            if (currentValue !is FunctionValue) throw IllegalArgumentException("Callback should be a method")
            var accumulator: Request? = null
            if (args.size == 2) accumulator = requestBuilder.evaluate(args[1])
            else {
                // Without an initial value, an empty array has no element to seed the accumulator,
                // so it is rejected here and not at the getAt below.
                if (array.length() == 0) throw IllegalStateException("Empty array with no initial value error")
            }
            if (accumulator is ErrorValue) throw IllegalArgumentException("Failed to parse initial value")
            val callback = currentValue as FunctionValue
            val length = array.length()
            val increment = if (isLeft) 1 else -1
            // For example, with length 3 going right: increment is -1, end is 0 and the start
            // index is 2.
            val end = if (isLeft) length - 1 else 0
            var index = if (isLeft) 0 else length - 1
            if (accumulator == null) {
                // The seed comes from the first index in the walk direction, and that index is
                // then skipped; for length 3 going left, the seed is element 0 and the loop visits
                // 1 and 2.
                accumulator = array.getAt(index)
                index += increment
            }
            // Multiplying by increment makes one test serve both directions: it stays non-negative
            // while index has not passed end. Going right from 1, (0-1)*-1 = 1 and (0-0)*-1 = 0
            // continue, while index -1 gives -1 and stops.
            while ((end - index) * increment >= 0) {
                if (array.hasIndex(index)) {
                    accumulator = callback.call(
                        requestBuilder,
                        listOf(
                            accumulator!!,
                            array.getAt(index),
                            NumberValue(index.toDouble()),
                            array,
                        )
                    )
                    // An ErrorValue from any step aborts the whole reduce, and no partial
                    // accumulator is returned.
                    if (accumulator is ErrorValue) throw IllegalStateException("Reduce operation failed")
                }
                index += increment
            }
            return accumulator!!
        }

        /**
         * Assumes the switcher's current child is a TextView; any other view type makes the cast
         * throw.
         */
        fun getCurrentText(switcher: TextSwitcher): CharSequence = (switcher.currentView as TextView).text

        fun getUriFromData(
            data: Data,
            key: String,
        ): Uri? {
            // Any exception thrown while reading the key or parsing it is turned into a null
            // result.
            return try {
                Uri.parse(data.getString(key))
            }
            catch (e: Exception){
                null
            }
        }
        
        fun jsonObjectToMap(obj: JSONObject): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            // Each value is unwrapped recursively, so nested objects become maps and arrays become
            // lists at every depth.
            obj.keys().forEach { key -> map[key] = unwrapJson(obj.get(key)) }
            return map
        }

        fun unwrapJson(value: Any?): Any? {
            return when (value) {
                is JSONArray -> (0 until value.length()).map { unwrapJson(value.get(it)) }
                is JSONObject -> jsonObjectToMap(value)
                // JSONObject.NULL is matched by equality and becomes a real Kotlin null; numbers,
                // strings and booleans pass through unchanged.
                JSONObject.NULL -> null
                else -> value
            }
        }

        /**
         * Sums the element hashes with null counted as 0, which gives the same value as the
         * java.util.Set hashCode contract; the sum does not depend on order and wraps on overflow.
         */
        fun setHashCode(set: Set<*>): Int {
            var result = 0
            for (element in set) result += element?.hashCode() ?: 0
            return result
        }

        // Preconditions

        fun checkArgument(expression: Boolean) {
            if (!expression) throw IllegalArgumentException()
        }

        /**
         * Reference identity is tested first, so two nulls compare equal; otherwise equals is
         * called only on a non-null first value.
         */
        fun equal(first: Any?, second: Any?): Boolean = first === second || first != null && first.equals(second)

        /**
         * Allows index == size (size 3 accepts 0..3), unlike checkElementIndex, which accepts only
         * 0..2.
         */
        fun checkPositionIndex(index: Int, size: Int): Int {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(indexErrorMessage(index, size, "index"))
            }

            return index
        }

        fun checkElementIndex(index: Int, size: Int): Int {
            // With size 3, an index of 3 fails here and its message reads "index (3) must be less
            // than size (3)".
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(
                    when {
                        index < 0 -> {
                            ThrowableHelper.format(
                                "%s (%s) must not be negative",
                                "index",
                                index,
                            )
                        }
                        // A negative size is checked only after the index has been found
                        // non-negative, and it throws IllegalArgumentException instead of building
                        // a message.
                        size < 0 -> throw IllegalArgumentException("negative size: $size")
                        else -> {
                            ThrowableHelper.format(
                                "%s (%s) must be less than size (%s)",
                                "index",
                                index,
                                size,
                            )
                        }
                    }
                )
            }

            return index
        }

        fun checkFromToIndex(start: Int, end: Int, size: Int) {
            // The branches below choose the first bad bound: start is checked before end. For
            // example, start 4, end 2, size 5 passes both bound checks and reaches the "less than
            // start index" message.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    when {
                        start < 0
                                || start > size -> indexErrorMessage(start, size, "start index")
                        end < 0
                                || end > size -> indexErrorMessage(end, size, "end index")
                        else -> ThrowableHelper.format(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start,
                        )
                    }
                )
            }
        }

        fun indexErrorMessage(index: Int, size: Int, desc: String): String {
            return when {
                index < 0 -> ThrowableHelper.format("%s (%s) must not be negative", desc, index)
                // A negative size does not produce a message; the IllegalArgumentException thrown
                // here escapes in place of the caller's IndexOutOfBoundsException.
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> ThrowableHelper.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }
    }

    /**
     * Call an update function on a given view holder.
     *
     * @param holder The view holder to bind.
     * @param position The position of the item to bind.
     * @param payloads The payloads delivered with the original call.
     */
    fun bindWithPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // The ItemManager is expected to be stored as a tag on the item view; if that tag is
        // missing or is not an ItemManager, the whole bind is skipped.
        val itemManager = holder.itemView?.getTag(R.id.fastadapter_item_adapter) as? ItemManager<*>
        if (itemManager != null) {
            @Suppress("UNCHECKED_CAST")
            val adapterItem = itemManager.getItem(position) as? AdapterItem<RecyclerView.ViewHolder>
            if (adapterItem != null) {
                // The order is: bind the view with payloads, then notify a Bindable holder, then
                // record the bound item as a view tag so later lookups find the item currently
                // shown.
                adapterItem.bindView(holder, payloads)
                if (holder is ItemManager.Bindable) holder.onBound()
                holder.itemView.setTag(R.id.fastadapter_item, adapterItem)
            }
        }
    }

    override fun createFlexibleType(
        proto: ProtoBuf.Type,
        flexibleId: String,
        lowerBound: Feature2,
        upperBound: Feature2,
    ): ResolvedType =
        if (flexibleId == "kotlin.jvm.PlatformType") when {
            // Only the "kotlin.jvm.PlatformType" id builds a real type: when
            // proto.l(JvmProtoBuf.g) is true a RawTypeImpl is made from the two bounds, and
            // otherwise the bounds go to KotlinTypeFactory.c. Any other id yields an error type
            // whose message names the id and both bounds.
            proto.l(JvmProtoBuf.g) -> RawTypeImpl(lowerBound, upperBound)
            else -> KotlinTypeFactory.c(lowerBound, upperBound)
        } else ErrorTypes.createErrorType("Error java flexible type with id: $flexibleId. ($lowerBound..$upperBound)")

    /**
     * The expression body is evaluated again on every call; nothing is cached on the instance.
     */
    override fun resolveDefault(): Any =
        n_2.v0.r().p()

}
