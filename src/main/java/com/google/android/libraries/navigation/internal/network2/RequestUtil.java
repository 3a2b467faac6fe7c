/*
 * Helpers for the request wire format. writeHeader and writeRequest append a header and a
 * type-tagged proto message to a DataOutputStream. readResponseHeader and readResponse read a
 * two-byte value and a parsed proto from a ByteBuffer. Each step reports stream positions to a
 * RequestStatsRecorder before and after, so the recorder sees the byte span of that step. Trace
 * sections wrap the reads and the request write and are closed on both normal and failing paths.
 * The class also builds a comma-separated user agent and a space-separated waypoint string.
 */
package com.google.android.libraries.navigation.internal.network2;

import text.StringUtil;

import android.content.Context;
import android.util.Base64;

import com.google.android.libraries.navigation.internal.directions.Waypoint;
import com.google.android.libraries.navigation.internal.events.RequestEvent;
import com.google.android.libraries.navigation.internal.logger.Logger2;
import com.google.android.libraries.navigation.internal.message.ProtoExtensions;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.message.ProtoParser;
import com.google.android.libraries.navigation.internal.util.LocaleUtils;
import com.google.android.libraries.navigation.internal.platform.PlatformInfo;
import com.google.android.libraries.navigation.internal.proto.ProtoStreams;
import com.google.android.libraries.navigation.internal.protos.ClientRequestProto;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.version.VersionConfig;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

public final class RequestUtil {
    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/jo/aj");
    /**
     * One extension registry shared by every readResponse call.
     */
    private static final ProtoExtensions extensionRegistry = ProtoExtensions.create();

    /**
     * Reads the two-byte value at the buffer's position and advances it by two, so the recorder
     * sees a 2-byte span. ByteBuffer.get throws BufferUnderflowException if fewer than two bytes
     * remain.
     */
    public static int readResponseHeader(ByteBuffer buffer, RequestStatsRecorder networkStatsRecorder) {
        TraceSection traceSection = Trace.begin("RequestUtil.readResponseHeader");
        int result;
        try {
            networkStatsRecorder.onStart(buffer.position());
            result = readHeaderValue(buffer);
            networkStatsRecorder.onHeaderRead(buffer.position());
        } catch (Throwable th) {
            // Closes the trace on failure and attaches any close error as suppressed before
            // rethrowing the original.
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ExceptionUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
        return result;
    }

    // Reads a big-endian unsigned 16-bit value.
    public static int readHeaderValue(ByteBuffer buffer) {
        // Example: bytes 0x01, 0x2C give (1 << 8) | 44 = 300. Masking with 0xFF keeps a byte such
        // as 0x80 at 128 instead of sign-extending it to a negative int.
        return (buffer.get() & 0xFF) << 8 | (buffer.get() & 0xFF);
    }

    /**
     * Writes the message through ProtoStreams and returns the MESSAGELITE_COMPRESSED tag, whose
     * code writeRequest passes to the recorder.
     */
    private static RequestPayload.Encoding writeCompressed(ProtoMessage message, DataOutputStream output) throws IOException {
        ProtoStreams.writeMessage(output, message);
        return RequestPayload.Encoding.MESSAGELITE_COMPRESSED;
    }

    /**
     * The recorder gets the stream size before the type number and after the message, so its span
     * covers both, along with the encoding code and the given event. The trace name is built from
     * the request type. On an IOException, onRequestWritten is skipped because the error is
     * rethrown first.
     */
    public static RequestPayload.Encoding writeRequest(ProtoMessage message, ClientRequestProto.RequestType messageType, DataOutputStream output, RequestStatsRecorder networkStatsRecorder, RequestEvent compressionStrategy) throws IOException {
        networkStatsRecorder.onStart(output.size());
        TraceSection traceSection = Trace.beginDeferred(new RequestTraceName(messageType));
        RequestPayload.Encoding result;
        try {
            // writeShort keeps only the low 16 bits of the type number, so it arrives unchanged
            // only if it fits in 0 to 65,535.
            output.writeShort(messageType.number);
            result = writeCompressed(message, output);
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ExceptionUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
        networkStatsRecorder.onRequestWritten(output.size(), result.code, compressionStrategy);
        return result;
    }

    /**
     * Parses the buffer from its current position into the parser's message type, using the shared
     * extension registry. The cast to S relies on the parser producing that type.
     */
    public static <S extends ProtoMessage> S readResponse(ByteBuffer bytes, ProtoParser<S> messageType) throws IOException {
        TraceSection traceSection = Trace.begin("RequestUtil.readResponse");
        ProtoMessage parsed;
        try {
            parsed = ProtoStreams.parseFromBuffer(messageType, bytes, extensionRegistry);
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ExceptionUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
        return (S) parsed;
    }

    /**
     * Returns null unless both the app version and the package name lookups give a value. The
     * result joins five fields with commas: the context's own package name, the looked-up package
     * name, the version name, the app version and the platform description.
     */
    public static String buildUserAgent(Context context, VersionConfig versionConfig) {
        String appVersion = ClientInfoUtil.getAppVersion(versionConfig);
        String packageName = ClientInfoUtil.getPackageName(context);
        if (packageName != null && appVersion != null) {
            return new StringBuilder(context.getPackageName()).append(',').append(packageName).append(',').append(versionConfig.getVersionName()).append(',').append(appVersion).append(',').append(PlatformInfo.getDescription()).toString();
        }
        return null;
    }

    /**
     * Each waypoint becomes "w " plus the Base64 of its serialized data, and an empty list gives
     * an empty string. Example: two waypoints give "w <first> w <second>".
     */
    public static String encodeWaypoints(List<Waypoint> waypoints) {
        String encoding = "";
        for (Waypoint waypoint : waypoints) {
            String base64Encoding = Base64.encodeToString(waypoint.getWaypointData().toByteArray(), 11);
            // The space is added only before the second and later entries, so there is no leading
            // or trailing space.
            if (!encoding.isEmpty()) {
                encoding = StringUtil.concat(encoding, " ");
            }
            encoding = androidx.browser.browseractions.ConcatUtil.concat(encoding, "w ", base64Encoding);
        }
        return encoding;
    }

    /**
     * Writes a short, a long, then four strings: the default locale's BCP 47 tag, the client name,
     * the client version and the platform name. The recorder gets the stream size before and
     * after, along with the header type.
     */
    public static void writeHeader(DataOutputStream output, long startTime, HeaderInfo headerInfo, RequestStatsRecorder networkStatsRecorder, String headerType) throws IOException {
        networkStatsRecorder.onStart(output.size());
        output.writeShort(24);
        output.writeLong(-1);
        // writeUTF prefixes each string with a two-byte length and throws UTFDataFormatException
        // when the encoded form exceeds 65,535 bytes.
        output.writeUTF(LocaleUtils.toBcp47Tag(Locale.getDefault()));
        output.writeUTF(headerInfo.clientName);
        output.writeUTF(headerInfo.clientVersion);
        output.writeUTF(headerInfo.clientPlatform.getName());
        networkStatsRecorder.onHeaderWritten(output.size(), headerType);
    }
}
