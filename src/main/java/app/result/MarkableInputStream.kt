/*
 * Wraps a stream so mark and reset can be relied on, sending every call to either the given
 * stream, when it already supports marking, or an in-memory copy made at construction.
 */
package app.result

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

class MarkableInputStream(
    inputStream: InputStream,
) : InputStream() {

    override fun markSupported(): Boolean = true

    // Streams without mark support are read fully into memory and closed.
    private val delegate: InputStream = if (inputStream.markSupported()) inputStream else
        ByteArrayInputStream(inputStream.use {
            // Starts at the larger of DEFAULT_BUFFER_SIZE (8192) and available(), so a stream
            // reporting 100 bytes still gets 8192.
            val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, it.available()))
            it.copyTo(buffer)
            buffer.toByteArray()
        })

    override fun available(): Int = delegate.available()

    override fun close() = delegate.close()

    override fun read(): Int = delegate.read()

    override fun mark(readlimit: Int) = delegate.mark(readlimit)

    override fun reset() = delegate.reset()

    override fun skip(n: Long): Long = delegate.skip(n)
}
