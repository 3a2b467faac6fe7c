/*
 * Adjusts an outgoing export request before it is sent. When enabled, it forces a boolean on the
 * request's bounds; whether enabled or not, it writes the configured level into the first
 * road-graph paint layer. Both edits copy the current nested message into a new builder, change
 * the copy, build it and store it back, so the original nested message is not edited in place.
 * shouldApply returns true for every batch, so this modifier runs whenever it is in a batch's
 * modifier list.
 */
package com.google.android.libraries.navigation.internal.tile;

import com.google.android.libraries.navigation.internal.styling.Bounds;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.paint.PaintLayer;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.render.PaintContext;

import java.util.List;
import java.util.Objects;

public final class RoadGraphPaintModifier implements PaintModifier {
    private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/te/x");
    private boolean enabled;
    /**
     * Value written into the road-graph layer's level field; it is fixed at construction and
     * cannot be changed afterwards.
     */
    private final int level;

    public RoadGraphPaintModifier(boolean z, int i) {
        this.enabled = z;
        this.level = i;
    }

    /**
     * Switches only the bounds step; the level is still written into the road-graph layer while
     * disabled.
     */
    public final synchronized void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override // com.google.android.libraries.navigation.internal.tile.PaintModifier
    public final void modifyPaintRequest(PaintContext paintContext, ExportRequest.Builder builder) {
        int i = 0;
        if (this.enabled) {
            Bounds bounds = ((ExportRequest) builder.message).bounds;
            // A request with no bounds starts from the default instance, so the flag lands on an
            // otherwise empty Bounds instead of failing on null.
            if (bounds == null) {
                bounds = Bounds.DEFAULT_INSTANCE;
            }
            Bounds.Builder builderMergeFrom = ((Bounds.Builder) ((ProtoMessage.MessageBuilder) bounds.dispatch(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(bounds));
            if (!builderMergeFrom.message.isMutable()) {
                builderMergeFrom.makeMutable();
            }
            Bounds bounds2 = (Bounds) builderMergeFrom.message;
            // In these messages each field write is paired with a bit set in bits, here 1 for
            // value and 4096 on the request for the new bounds.
            bounds2.bits |= 1;
            bounds2.value = true;
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            ExportRequest exportRequest = (ExportRequest) builder.message;
            Bounds bounds3 = (Bounds) builderMergeFrom.build();
            Objects.requireNonNull(bounds3);
            exportRequest.bounds = bounds3;
            exportRequest.bits |= 4096;
        }
        // Index of the first road graph layer, or -1 if there is none.
        while (true) {
            if (i >= ((ExportRequest) builder.message).requests.size()) {
                i = -1;
                break;
            }
            // Kind numbers that forNumber does not recognise fall back to TYPE_MAP, so they never
            // match and the scan moves past them.
            PaintLayer.Type typeForNumber = PaintLayer.Type.forNumber(builder.getRequests(i).kind);
            if (typeForNumber == null) {
                typeForNumber = PaintLayer.Type.TYPE_MAP;
            }
            if (typeForNumber == PaintLayer.Type.TYPE_ROAD_GRAPH) {
                break;
            } else {
                i++;
            }
        }
        // With no road-graph layer the level is dropped, but any bounds change made above stays in
        // the builder.
        if (i == -1) {
            return;
        }
        PaintLayer requests = builder.getRequests(i);
        PaintLayer.Builder requestBuilder = (PaintLayer.Builder) ((ProtoMessage.MessageBuilder) requests.dispatch(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(requests);
        int i2 = this.level;
        if (!requestBuilder.message.isMutable()) {
            requestBuilder.makeMutable();
        }
        PaintLayer tileRequest = (PaintLayer) requestBuilder.message;
        tileRequest.bits = 4 | tileRequest.bits;
        tileRequest.level = i2;
        // Example: for layers [map, roadGraph, roadGraph] the scan stops at i = 1, so only that
        // layer gets the level and the third stays as it was.
        builder.setRequests(i, (PaintLayer) requestBuilder.build());
    }

    @Override // com.google.android.libraries.navigation.internal.tile.PaintModifier
    public final boolean shouldApply(List<TileRequest> list, TileRequest tileRequest) {
        return true;
    }
}
