/*
 * Turns listener callbacks into a suspended coroutine's outcome: a result resumes it with that
 * value, an exception resumes it by throwing. A continuation may be resumed only once.
 */
package navigation.terms

import kotlinx.coroutines.CancellableContinuation as l_2
import com.google.android.libraries.navigation.ListenableResultFuture
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import yd.a_2

internal class NavigationResultCallback(
    private val continuation: l_2<Any?>
) : ListenableResultFuture.OnResultListener<Any?>, a_2 {

    override fun b(exception: Exception) {
        continuation.resumeWithException(exception)
    }

    override fun onResult(value: Any?) {
        continuation.resume(value)
    }
}
