/*
 * Copies styling values from a TileSession into an export request. The session's primary feature,
 * optional secondary feature, optional style kind and extra fields are merged into the paint
 * options of the first layer whose bits contain 128. Nothing changes unless the session has a
 * primary feature and such a layer exists. The options builder is seeded from the layer's current
 * options, so fields the session does not supply keep their existing values. shouldApply returns
 * true for every batch.
 */
package com.google.android.libraries.navigation.internal.tile;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.paint.PaintLayer;
import com.google.android.libraries.navigation.internal.style.PaintOptions;
import com.google.android.libraries.navigation.internal.places.FeatureDescriptor;
import com.google.android.libraries.navigation.internal.render.PaintContext;
import com.google.android.libraries.navigation.internal.style2.TileSession;

import java.util.List;
import java.util.Objects;

public final class StylePaintModifier implements PaintModifier {
    private static final Logger2 logger = Logger2
            .forName("com/google/android/libraries/navigation/internal/te/z");
    /**
     * Queried on every modifyPaintRequest call, so the request reflects the session's values when
     * the request is built, not when this modifier was created.
     */
    private final TileSession source;

    public StylePaintModifier(TileSession source) {
        this.source = source;
    }

    @Override // com.google.android.libraries.navigation.internal.tile.PaintModifier
    public final void modifyPaintRequest(PaintContext paintContext, ExportRequest.Builder builder) {
        FeatureDescriptor primaryFeature = this.source.getPrimaryFeature();
        // Without a primary feature the request is left untouched, even if the session has a
        // secondary feature or a style kind.
        if (primaryFeature == null) {
            return;
        }
        // Index of the first layer that already carries paint options, or -1.
        int i = 0;
        while (true) {
            if (i >= ((ExportRequest) builder.message).requests.size()) {
                i = -1;
                break;
            } else if ((builder.getRequests(i).bits & 128) != 0) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        PaintLayer requests = builder.getRequests(i);
        PaintLayer.Builder requestBuilder = (PaintLayer.Builder) ((ProtoMessage.MessageBuilder) requests
                .dispatch(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(requests);
        PaintOptions paintOptions = ((PaintLayer) requestBuilder.message).paintOptions;
        // A layer without options is treated as the default instance, so the merge below still
        // starts from a valid message.
        if (paintOptions == null) {
            paintOptions = PaintOptions.DEFAULT_INSTANCE;
        }
        PaintOptions.Builder builderMergeFrom = (PaintOptions.Builder) ((ProtoMessage.MessageBuilder) paintOptions
                .dispatch(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(paintOptions);
        if (!builderMergeFrom.message.isMutable()) {
            builderMergeFrom.makeMutable();
        }
        PaintOptions paintOptions2 = (PaintOptions) builderMergeFrom.message;
        paintOptions2.primaryFeature = primaryFeature;
        paintOptions2.bits |= 1;
        FeatureDescriptor secondaryFeature = this.source.getSecondaryFeature();
        if (secondaryFeature != null) {
            // The secondary feature gets a fresh PaintOptions of its own, stored as that message's
            // primaryFeature and then nested as secondaryFeature; it does not inherit the layer's
            // other options.
            PaintOptions.Builder secondaryOptionsBuilder = (PaintOptions.Builder)
                    (PaintOptions.DEFAULT_INSTANCE.newBuilder());
            if (!secondaryOptionsBuilder.message.isMutable()) {
                secondaryOptionsBuilder.makeMutable();
            }
            PaintOptions secondaryOptions = (PaintOptions) secondaryOptionsBuilder.message;
            secondaryOptions.primaryFeature = secondaryFeature;
            secondaryOptions.bits |= 1;
            if (!builderMergeFrom.message.isMutable()) {
                builderMergeFrom.makeMutable();
            }
            PaintOptions paintOptions3 = (PaintOptions) builderMergeFrom.message;
            PaintOptions messageLite5 = (PaintOptions) secondaryOptionsBuilder.build();
            Objects.requireNonNull(messageLite5);
            paintOptions3.secondaryFeature = messageLite5;
            paintOptions3.bits |= 16384;
        }
        PaintOptions.StyleKind styleKind2 = this.source.getStyleKind();
        // A null style kind leaves any styleKind already on the layer's options unchanged;
        // otherwise its numeric value is stored with bit 128.
        if (styleKind2 != null) {
            if (!builderMergeFrom.message.isMutable()) {
                builderMergeFrom.makeMutable();
            }
            PaintOptions paintOptions6 = (PaintOptions) builderMergeFrom.message;
            paintOptions6.styleKind = styleKind2.value;
            paintOptions6.bits |= 128;
        }
        // Extra fields are passed to addExtras after the typed fields are set, on the same options
        // builder.
        builderMergeFrom.addExtras(this.source.getExtraFields());
        if (!requestBuilder.message.isMutable()) {
            requestBuilder.makeMutable();
        }
        PaintLayer tileRequest = (PaintLayer) requestBuilder.message;
        PaintOptions paintOption = (PaintOptions) builderMergeFrom.build();
        Objects.requireNonNull(paintOption);
        tileRequest.paintOptions = paintOption;
        // Setting 128 again keeps the layer matching the selection test used by the scan above.
        tileRequest.bits = tileRequest.bits | 128;
        // The edited layer is stored back at index i, so its position among the requests is
        // unchanged.
        builder.setRequests(i, requestBuilder);
    }

    @Override // com.google.android.libraries.navigation.internal.tile.PaintModifier
    public final boolean shouldApply(List<TileRequest> list, TileRequest tileRequest) {
        return true;
    }
}
