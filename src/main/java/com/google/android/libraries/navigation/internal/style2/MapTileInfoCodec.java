/*
 * Writes tile metadata (labels, features and a zoom level) as a serialized TileInfo message after
 * a fixed prefix, and reads it back from a byte buffer. getRecordSize parses one record, stores
 * the decoded message and clears the cached header. The getters then pull the header out of that
 * message lazily through loadInfo. A record read here is the prefix, a 4-byte signed length and a
 * payload of that many bytes. Getters called before any successful parse return -1 or an empty
 * list.
 */
package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.primitives.IntCodec;
import com.google.android.libraries.navigation.internal.proto.ClientInfoSource;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.protoio.ProtoWriter;
import com.google.android.libraries.navigation.internal.tileproto.TileInfoProtos;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

public final class MapTileInfoCodec {
    // Prefix expected in front of each record.
    private static final byte[] HEADER = {};
    /**
     * Header taken from tileInfo on first access; it is reset whenever a new record is parsed, so
     * the getters never serve the previous record's header.
     */
    private TileInfoProtos.TileHeader cachedInfo;
    /**
     * Most recently parsed message; null until getRecordSize succeeds once.
     */
    private TileInfoProtos.TileInfo tileInfo;

    public static void writeInfo(Collection<String> labels, Collection<String> features, int i, DataOutputStream dataOutputStream) throws IOException {
        TileInfoProtos.TileInfo.TileInfoBuilder builder = (TileInfoProtos.TileInfo.TileInfoBuilder) TileInfoProtos.TileInfo.DEFAULT_INSTANCE.createBuilder();
        // With both collections null no header is attached and bit 4 stays clear, so a reader sees
        // no header and reports zoom -1 with empty lists.
        if (labels != null || features != null) {
            TileInfoProtos.TileHeader.TileHeaderBuilder builder2 = (TileInfoProtos.TileHeader.TileHeaderBuilder) TileInfoProtos.TileHeader.DEFAULT_INSTANCE.createBuilder();
            if (labels != null) {
                for (String str : labels) {
                    builder2.addLabel(str);
                }
            }
            if (features != null) {
                for (String str2 : features) {
                    builder2.addFeature(str2);
                }
            }
            if (!builder2.message.isMutable()) {
                builder2.makeMutable();
            }
            TileInfoProtos.TileHeader tileHeader = (TileInfoProtos.TileHeader) builder2.message;
            // Bit 1 marks the zoom level as present; getZoomLevel checks it before reading
            // zoomLevel.
            tileHeader.bits |= 1;
            tileHeader.zoomLevel = i;
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            TileInfoProtos.TileInfo tileInfo = (TileInfoProtos.TileInfo) builder.message;
            TileInfoProtos.TileHeader tileHeader2 = (TileInfoProtos.TileHeader) builder2.build();
            Objects.requireNonNull(tileHeader2);
            tileInfo.header = tileHeader2;
            // Bit 4 marks the header as present; loadInfo reads the header only when it is set.
            tileInfo.bits |= 4;
        }
        dataOutputStream.write(HEADER);
        ProtoWriter.writeTo((OutputStream) dataOutputStream, (ClientInfoSource) builder.build());
    }

    public MapTileInfoCodec() {
    }

    private TileInfoProtos.TileHeader loadInfo() {
        TileInfoProtos.TileInfo tileInfo;
        // Fills the cache once per parsed record; a set presence bit with a null header yields the
        // default header.
        if (this.cachedInfo == null && (tileInfo = this.tileInfo) != null && (4 & tileInfo.bits) != 0) {
            TileInfoProtos.TileHeader tileHeader = tileInfo.header;
            if (tileHeader == null) {
                tileHeader = TileInfoProtos.TileHeader.DEFAULT_INSTANCE;
            }
            this.cachedInfo = tileHeader;
        }
        return this.cachedInfo;
    }

    public final int getZoomLevel() {
        TileInfoProtos.TileHeader tileHeader = loadInfo();
        if (tileHeader == null || (tileHeader.bits & 1) == 0) {
            return -1;
        }
        int i = tileHeader.zoomLevel;
        // A stored zoom of 0 is reported as -1, so a zoom of 0 passed to writeInfo reads back as
        // -1.
        return i == 0 ? -1 : i;
    }

    public final ImmutableList<String> getLabels() {
        TileInfoProtos.TileHeader tileHeader = loadInfo();
        if (tileHeader != null) {
            int size = tileHeader.labels.size();
            // Copies the header's labels into an immutable list of the same size.
            ImmutableList.ImmutableListBuilder a = ImmutableList.builderWithExpectedSize(size);
            for (int i = 0; i < size; i++) {
                a.add((String) tileHeader.labels.get(i));
            }
            return (ImmutableList) a.build();
        }
        return ImmutableList.of();
    }

    public final ImmutableList<String> getFeatures() {
        TileInfoProtos.TileHeader tileHeader = loadInfo();
        if (tileHeader != null) {
            int size = tileHeader.features.size();
            ImmutableList.ImmutableListBuilder a = ImmutableList.builderWithExpectedSize(size);
            for (int i = 0; i < size; i++) {
                a.add((String) tileHeader.features.get(i));
            }
            return (ImmutableList) a.build();
        }
        return ImmutableList.of();
    }

    /**
     * Returns the byte count of the record at the start of data: 0 when data doesn't begin with
     * the prefix or parsing throws, and -1 when length is smaller than the computed size. Parsing
     * happens before the length check, so tileInfo is replaced even when -1 is returned.
     */
    public final int getRecordSize(byte[] data, int length) {
        int i = 0;
        if (startsWith(data, length, HEADER)) {
            try {
                int parseRecord = parseRecord(data);
                this.cachedInfo = null;
                // Example: a length field of -20 gives HEADER.length + 4 + 20, counting the stored
                // compressed bytes rather than the decompressed size.
                i = HEADER.length + 4 + parseRecord;
            } catch (IOException e) {
                // On failure i stays 0 and cachedInfo keeps its previous value.
                Diagnostics.logException(e, "IOException reading map tile info");
            }
        }
        if (length - i < 0) {
            return -1;
        }
        return i;
    }

    /**
     * True when the first header.length bytes of data equal header; false when length is shorter
     * than header.
     */
    private static boolean startsWith(byte[] data, int length, byte[] header) {
        if (length >= header.length) {
            for (int i = 0; i < header.length; i++) {
                if (data[i] != header[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private int parseRecord(byte[] data) throws IOException {
        int headerLen = HEADER.length;
        byte[] bytes = new byte[4];
        System.arraycopy(data, headerLen, bytes, 0, 4);
        // The 4 bytes after the prefix hold the signed payload length; its absolute value is the
        // number of bytes read.
        int decode = IntCodec.decode(bytes);
        int abs = Math.abs(decode);
        InputStream byteArrayInputStream = new ByteArrayInputStream(data, headerLen + 4, abs);
        // A negative length marks a gzip-compressed payload.
        if (decode < 0) {
            byteArrayInputStream = new GZIPInputStream(byteArrayInputStream);
        }
        TileInfoProtos.TileInfo messageLite = TileInfoProtos.TileInfo.DEFAULT_INSTANCE;
        ProtoType parser = (ProtoType) messageLite.invokeMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null);
        ProtoMessage protoMessageLite = (ProtoMessage) parser.parseFrom(byteArrayInputStream);
        this.tileInfo = (TileInfoProtos.TileInfo) protoMessageLite;
        byteArrayInputStream.close();
        return abs;
    }
}
