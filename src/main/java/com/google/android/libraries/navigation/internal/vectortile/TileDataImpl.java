/*
 * Holds one tile's response, geometry and payload, and prepares the payload once at construction.
 * The constructor rebuilds the response with sourceType 1. For non-empty data, it reads the header
 * with MapTileInfoCodec to get the feature and label strings, the format value and the header
 * length. It then replaces data with the Compact JPEG decoder's output when the byte after the
 * header is 'C'. Response and geometry can be replaced later and are read and written under the
 * instance lock. Request, field spec, tile size, data and the header-derived lists and format stay
 * as set by the constructor.
 */
package com.google.android.libraries.navigation.internal.vectortile;

import com.google.android.libraries.geo.mapcore.api.model.TileGeometry;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.jpeg.CompactJpegDecoder;
import com.google.android.libraries.navigation.internal.tileproto.TileResponseProtos.TileResponse;

import java.io.IOException;

/**
 * Parses vector data from wire format.
 */
public class TileDataImpl
        implements TileData {

    private static final com.google.android.libraries.navigation.internal.aai.d LOGGER =
            com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/sy/ac");

    /**
     * Tile request struct.
     */
    public final TileRequest request;

    /**
     * Feature strings read from the tile header.
     */
    public final dq<String> features;

    /**
     * Label strings read from the tile header.
     */
    public final dq<String> labels;

    private final FieldSpec fieldSpec;

    /**
     * Tile data, with Compact JPEG image data decoded.
     */
    public final byte[] data;

    private final int tileSize;

    private TileGeometry geometry;

    /**
     * Tile response.
     */
    private TileResponse response;

    /**
     * Offset of the data following the header.
     */
    public int headerLength;

    /**
     * Format value read from the tile header, or -1 without data.
     */
    public final int format;

    /**
     * Creates tile data, decoding Compact JPEG image data if present.
     */
    public TileDataImpl(TileResponse response,
                        FieldSpec fieldSpec,
                        TileRequest request,
                        byte[] data,
                        TileGeometry geometry,
                        int tileSize) throws IOException {
        this.request = request;
        this.fieldSpec = fieldSpec;
        this.geometry = geometry;
        this.tileSize = tileSize;

        ap_2.b_2 builder =
                (TileResponse.Builder)
                        ((ap_2.b_2) response.a(ap_2.g_2.e, null)).a(response);
        if (!builder.b.B()) {
            builder.r();
        }
        TileResponse copy = (TileResponse) builder.b;
        // Bit 0x80 marks sourceType as set. The response built here, not the one passed in, is
        // what getResponse returns until setResponse is called.
        copy.bitField0 |= 0x80;
        copy.sourceType = 1;
        this.response = (TileResponse) builder.p();

        // These defaults hold when data is null or empty: dq.h() for features and labels, format
        // -1, headerLength left at 0, and data stored unchanged.
        dq<String> features = dq.h();
        dq<String> labels = dq.h();
        int format = -1;
        if (data != null && data.length != 0) {
            MapTileInfoCodec codec = new MapTileInfoCodec();
            headerLength = codec.getRecordSize(data, data.length);
            features = codec.getFeatures();
            labels = codec.getLabels();
            // format holds the codec's getZoomLevel() result, read from the same header pass as
            // the features and labels.
            format = codec.getZoomLevel();
            // Decoding is tried only when getRecordSize returned a non-negative offset and the
            // first byte after the header is 'C'. Otherwise the bytes are kept as received.
            if (headerLength >= 0 && data[headerLength] == 'C') {
                try {
                    // Decodes the bytes from headerLength to the end of the array, and the result
                    // replaces data.
                    data = CompactJpegDecoder.decode(data, headerLength, data.length - headerLength);
                } catch (UnsupportedOperationException e) {
                    // An UnsupportedOperationException from the decoder is rethrown as the
                    // constructor's declared IOException, with the original kept as its cause.
                    throw new IOException("Input image is not Compact JPEG", e);
                }
            }
        }
        this.data = data;
        this.features = features;
        this.labels = labels;
        this.format = format;
    }

    @Override
    public final int getTileSize() {
        return tileSize;
    }

    /**
     * Response and geometry share the instance lock with their getters, so a reader on another
     * thread sees a completed replacement. The other getters take no lock because their fields are
     * final.
     */
    @Override
    public final synchronized void setResponse(TileResponse response) {
        this.response = response;
    }

    @Override
    public final synchronized void setGeometry(TileGeometry geometry) {
        this.geometry = geometry;
    }

    @Override
    public final synchronized TileResponse getResponse() {
        return response;
    }

    @Override
    public final synchronized TileGeometry getGeometry() {
        return geometry;
    }

    @Override
    public final dq<String> getFeatures() {
        return features;
    }

    @Override
    public final FieldSpec getFieldSpec() {
        return fieldSpec;
    }
}
