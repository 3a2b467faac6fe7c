/*
 * Casts the source to y0.a_2 and passes the result of its a() together with the stored bitmapPool
 * to j1.e.c. b accepts every source.
 */
package app.gif;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class ByteBufferBitmapDecoder implements a1.e {
    public final d1.c_2 bitmapPool;

    public ByteBufferBitmapDecoder(d1.c_2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final c1.j_2 a(@NonNull Object source, int width, int height, @NonNull a1.d options) throws IOException {
        return j1.e.c(((y0.a_2) source).a(), this.bitmapPool);
    }

    @Override
    public final boolean b(@NonNull Object source, @NonNull a1.d options) throws IOException {
        y0.a_2 decoder = (y0.a_2) source;
        return true;
    }
}
