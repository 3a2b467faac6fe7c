package tiles

import android.os.Bundle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Tasks

/** Continuations shared by task chains. */
object TaskExecutors {
  /** Hands the result of a re-sent request on as the result of the chain. */
  @JvmField
  val CONTINUATION = SuccessContinuation<Bundle, Bundle> { Tasks.forResult(it) }
}
