/*
 * Decodes a stream by reading it fully into memory and passing the bytes, wrapped in a ByteBuffer,
 * to the ByteBuffer decoder it was given. b accepts a stream only when animation is not disabled
 * in the options and the header parsers report GIF.
 */
package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements a1.e {
    public final List<ImageHeaderParser> parsers;
    public final a1.e<ByteBuffer, GifDrawable> gifDecoderResource;
    public final d1.b_2 arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, a1.e<ByteBuffer, GifDrawable> gifDecoderResource, d1.b_2 arrayPool) {
        this.parsers = parsers;
        this.gifDecoderResource = gifDecoderResource;
        this.arrayPool = arrayPool;
    }

    @Override
    public final c1.j_2 a(@NonNull Object source, int width, int height, @NonNull a1.d options) throws IOException {
        InputStream inputStream = (InputStream) source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] data = null;
        // Reads in 16384-byte chunks. An empty stream yields a zero-length array, not null, and
        // that array still reaches the delegate.
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            data = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }
        if (data == null) {
            return null;
        }
        return this.gifDecoderResource.a(ByteBuffer.wrap(data), width, height, options);
    }

    @Override
    public final boolean b(@NonNull Object source, @NonNull a1.d options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // This is checked first, so with animation disabled the stream is rejected without its
        // header being read.
        if (options.c(GifOptions.DISABLE_ANIMATION).booleanValue()) {
            return false;
        }
        List<ImageHeaderParser> list = this.parsers;
        d1.b_2 arrayPool = this.arrayPool;
        return com.bumptech.glide.load.c_2.c(list, inputStream, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
