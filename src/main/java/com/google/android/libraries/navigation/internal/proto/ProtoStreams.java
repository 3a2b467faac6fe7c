/*
 * Writes and reads messages framed by a 4-byte length header, where a negative header marks a
 * compressed payload. writeMessage compresses large bodies only when that shrinks them. The
 * readers use the header's sign to choose between parsing the bytes directly and decompressing
 * them first, either in memory or through a gzip stream for large payloads. parseQuietly is a
 * separate helper that turns null input or a parse error into null.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.compression.ByteCompressor;
import com.google.android.libraries.navigation.internal.message.ClientInfoSource;
import com.google.android.libraries.navigation.internal.message.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.message.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.message.ProtoType;
import com.google.android.libraries.navigation.internal.primitives.IntCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ProtoStreams {

    public static void writeMessage(DataOutputStream out, ClientInfoSource message) throws IOException {
        writeLengthPrefixed(out, message.toByteArray());
    }

    /**
     * Always writes a positive length and the raw message and never compresses; the header goes
     * through the wrapper and the body straight to out.
     */
    public static void writeMessageTo(OutputStream out, ClientInfoSource message) throws IOException {
        DataOutputStream dataOutputStream = new DataOutputStream(out);
        dataOutputStream.writeInt(message.getSerializedSize());
        message.writeTo(out);
    }

    public static <T extends ClientInfoSource> T parseFrom(ProtoType<T> protoType, byte[] data, int offset, int length, ExtensionRegistry registry) throws IOException {
        // The 4-byte header holds the payload length. A negative value means that many compressed
        // bytes follow; for example, -120 means 120 compressed bytes starting right after the header.
        int readLength = readLength(data, offset, length);
        boolean isNegative = readLength < 0;
        int absLength = Math.abs(readLength);
        return isNegative ? parseMaybeGzipped(protoType, data, offset + 4, absLength, registry) : protoType.parseRange(data, offset + 4, absLength, registry);
    }

    public static <T extends ClientInfoSource> T parseFromBuffer(ProtoType<T> protoType, ByteBuffer buffer, ExtensionRegistry registry) throws IOException {
        return protoType.parseFrom(readBytes(buffer), registry);
    }

    /**
     * Null input or a malformed message gives null instead of an exception.
     */
    public static <T extends ClientInfoSource> T parseQuietly(byte[] data, ProtoType<T> protoType) {
        if (data == null) {
            return null;
        }
        try {
            return protoType.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    // A negative length prefix marks a gzip-compressed payload.
    private static void writeLengthPrefixed(DataOutputStream out, byte[] data) throws IOException {
        // Bodies of up to 250 bytes are never compressed.
        if (data.length > 250) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
            OutputStream gzipos = new GZIPOutputStream(baos);
            try {
                gzipos.write(data);
            } catch (Throwable e) {
                // Closes the gzip stream before rethrowing and attaches any close failure to the
                // write failure so that it is not lost.
                try {
                    gzipos.close();
                } catch (Throwable closeError) {
                    ThrowableUtil.addSuppressed(e, closeError);
                }
                throw e;
            }
            gzipos.close();
            // Compression is kept only when it shrinks the body; for example, 1000 bytes that gzip
            // to 300 are written as header -300 followed by 300 bytes, while compressed output of
            // 1000 or more falls through to the plain form.
            if (baos.size() < data.length) {
                out.writeInt(baos.size() * -1);
                baos.writeTo(out);
                return;
            }
        }
        out.writeInt(data.length);
        out.write(data);
    }

    private static int readLength(byte[] data, int startIndex, int length) throws IOException {
        // The header needs 4 bytes; a range shorter than that fails with IOException before any
        // byte is read.
        if (length < 4) {
            throw new IOException(androidx.compose.foundation.a_2.b("not enough bytes, length=", length));
        }
        return IntCodec.fromBytes(data[startIndex + 0], data[startIndex + 1], data[startIndex + 2], data[startIndex + 3]);
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        // Reads the signed header from the buffer's current position, and the following get calls
        // advance the buffer past the header and body.
        int length = buffer.getInt();
        if (length >= 0) {
            byte[] packet = new byte[length];
            buffer.get(packet);
            return packet;
        }
        int absLength = Math.abs(length);
        byte[] compressed = new byte[absLength];
        buffer.get(compressed);
        return ByteCompressor.decompress(compressed, 0, absLength);
    }

    private static <T extends ClientInfoSource> T parseMaybeGzipped(ProtoType<T> protoType, byte[] data, int offset, int length, ExtensionRegistry registry) throws IOException {
        // Payloads of up to 65536 compressed bytes are decompressed into an array and parsed;
        // larger ones are parsed through a GZIPInputStream over the range instead.
        if (length <= 65536) {
            byte[] decompressed = ByteCompressor.decompress(data, offset, length);
            return protoType.parseRange(decompressed, 0, decompressed.length, registry);
        }
        return protoType.parseFrom(new GZIPInputStream(new ByteArrayInputStream(data, offset, length)), registry);
    }
}
