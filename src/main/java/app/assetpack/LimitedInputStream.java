package app.assetpack;

import java.io.IOException;
import java.io.InputStream;

/**
 * Caps how many bytes can be read from the wrapped stream; once the budget reaches zero both read
 * methods report end of stream.
 */
public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    public long remaining;

    public LimitedInputStream(InputStream wrapped, long limit) {
        this.wrapped = wrapped;
        this.remaining = limit;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        super.close();
        this.wrapped.close();
        // Zeroing the budget makes later reads return -1 without touching the closed stream.
        this.remaining = 0L;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        long j = this.remaining;
        if (j <= 0) {
            return -1;
        }
        // The budget is spent even when the wrapped read returns -1.
        this.remaining = j - 1;
        return this.wrapped.read();
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long j = this.remaining;
        if (j <= 0) {
            return -1;
        }
        // The request is clamped to the budget, so a read never goes past the limit; the cast is
        // safe because the minimum is at most length.
        int count = this.wrapped.read(buffer, offset, (int) Math.min(length, j));
        if (count == -1) {
            return count;
        }
        this.remaining -= count;
        return count;
    }
}
