package app.diskcache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/** Wraps a delegate [Sink] and notifies [onError] if it throws an [IOException]. */
class ErrorHandlingSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {

    /**
     * Once set, it is never cleared. Later writes are discarded, but flush and close still reach
     * the delegate.
     */
    private var hasFailed = false

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        // Skipping consumes the bytes as a successful write would, and onError is not called again
        // for them.
        if (hasFailed) {
            // Drain the source if we're already in a failure state.
            source.skip(byteCount)
            return
        }
        // Failures are reported to onError and swallowed, never rethrown to the caller.
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }
}
