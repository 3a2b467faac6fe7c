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

    public LimitedInputStream(InputStream inputStream, long j) {
        this.wrapped = inputStream;
        this.remaining = j;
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
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        long j = this.remaining;
        if (j <= 0) {
            return -1;
        }
        // The request is clamped to the budget, so a read never goes past the limit; the cast is
        // safe because the minimum is at most i2.
        int iRead = this.wrapped.read(bArr, i, (int) Math.min(i2, j));
        if (iRead == -1) {
            return iRead;
        }
        this.remaining -= iRead;
        return iRead;
    }
}
