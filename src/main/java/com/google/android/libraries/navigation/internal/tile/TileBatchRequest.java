/*
 * Groups tile requests into one export request and maps the batched response back to them. The
 * constructor takes the tile type from the first request, asks the provider for a template for
 * that type, and stores the default locale's language tag and the client version.
 * buildPaintRequest copies the template, replaces its tile list with one entry per request, writes
 * language and version into the layer set, then passes the builder to each modifier in list order.
 * matchPaintedRegions pairs result i with request i, so it depends on the response keeping the
 * order of the tiles in the request.
 */
package com.google.android.libraries.navigation.internal.tile;

import com.google.android.libraries.navigation.internal.base.PairValue;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResponse;
import com.google.android.libraries.navigation.internal.styling.ExportResponseBatch;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.styling.LayerSet;
import com.google.android.libraries.navigation.internal.styling.Tile2;
import com.google.android.libraries.navigation.internal.geo.TileCoords;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.clientinfo.VersionProvider;
import com.google.android.libraries.navigation.internal.locale.LanguageTags;
import com.google.android.libraries.navigation.internal.render.PaintContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TileBatchRequest implements TileBatch {
    private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/te/v");
    /**
     * May be null when the provider has no template for the tile type; construction still
     * succeeds, but buildPaintRequest and getPaintIds then throw IllegalArgumentException.
     */
    private final ExportRequest paintTemplate;
    private final ImmutableList<PaintModifier> modifiers;
    private final ImmutableList<TileRequest> tileRequests;
    /**
     * Read from the first request only; the other requests' tile types are never compared with it.
     */
    private final FieldSpec tileType;
    private final String language;
    private final String clientVersion;

    public TileBatchRequest(List<TileRequest> list, ImmutableList<PaintModifier> immutableList, PaintTemplateProvider templateProvider, VersionProvider clientVersionProvider) {
        // Needed before list.get(0) below, which would otherwise fail on an empty list.
        Checks.checkArgument(!list.isEmpty(), "No tile requests specified when creating a batch request");
        this.tileRequests = ImmutableList.copyOf(list);
        this.modifiers = immutableList;
        this.tileType = list.get(0).getTileType();
        this.paintTemplate = templateProvider.createPaintTemplate(this.tileType);
        // Read once here, so a later change to the default locale does not affect this batch's
        // request or the TileResults it creates.
        this.language = LanguageTags.forLocale(Locale.getDefault());
        this.clientVersion = clientVersionProvider.getVersion();
    }

    private final List<Integer> getPaintIds() {
        if (this.paintTemplate == null) {
            throw new IllegalArgumentException(androidx.compose.foundation.b_2.b("A paint request template not found for given tile type: ", this.tileType.name()));
        }
        // These output codes are copied into every TileResult built by matchPaintedRegions.
        return this.paintTemplate.outputCodes;
    }

    @Override // com.google.android.libraries.navigation.internal.tile.TileBatch
    public final ExportRequest buildPaintRequest() {
        Checks.checkArgument(!this.tileRequests.isEmpty(), "No tile requests present in the batch. Can't create a PaintRequest.");
        if (this.paintTemplate == null) {
            throw new IllegalArgumentException(androidx.compose.foundation.b_2.b("No paint request template found for given tile type: ", this.tileType.name()));
        }
        // The request is built from a copy of the template, so the template keeps its contents and
        // can be reused on the next call.
        ExportRequest.Builder builder = (ExportRequest.Builder) ((ProtoMessage.MessageBuilder) this.paintTemplate.dispatch(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(this.paintTemplate);
        // Tiles and client info are written before the modifiers run, so each modifier sees a
        // complete request and can still change any part of it.
        addTileRequests(builder);
        setClientInfo(builder);
        PaintContext paintContext = null;
        // Only indoor batches pass a PaintContext, taken from the first request's coordinates; for
        // every other tile type the modifiers receive null.
        if (this.tileType == FieldSpec.GMM_INDOOR) {
            paintContext = this.tileRequests.get(0).getCoordinates().paintContext;
        }
        ImmutableList<PaintModifier> modifierList = this.modifiers;
        int size = modifierList.size();
        int i = 0;
        // Modifiers run in list order on one shared builder, so a later modifier sees, and can
        // overwrite, an earlier one's edits.
        while (i < size) {
            PaintModifier modifier = modifierList.get(i);
            i++;
            modifier.modifyPaintRequest(paintContext, builder);
        }
        return (ExportRequest) builder.build();
    }

    @Override // com.google.android.libraries.navigation.internal.tile.TileBatch
    public final List<TileRequest> getTileRequests() {
        return this.tileRequests;
    }

    private final void setClientInfo(ExportRequest.Builder builder) {
        // A template without a layer set starts from the default instance, so the name and
        // description can still be set.
        LayerSet layerSet = ((ExportRequest) builder.message).layerSet;
        if (layerSet == null) {
            layerSet = LayerSet.DEFAULT_INSTANCE;
        }
        LayerSet.Builder builderMergeFrom = ((LayerSet.Builder) ((ProtoMessage.MessageBuilder) layerSet.dispatch(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(layerSet));
        String str = this.language;
        if (!builderMergeFrom.message.isMutable()) {
            builderMergeFrom.makeMutable();
        }
        LayerSet layerSet2 = (LayerSet) builderMergeFrom.message;
        // A null language or client version fails here with NullPointerException, when the request
        // is built rather than when the batch is constructed.
        Objects.requireNonNull(str);
        layerSet2.bits |= 1;
        layerSet2.name = str;
        String str2 = this.clientVersion;
        if (!builderMergeFrom.message.isMutable()) {
            builderMergeFrom.makeMutable();
        }
        LayerSet layerSet3 = (LayerSet) builderMergeFrom.message;
        Objects.requireNonNull(str2);
        layerSet3.bits |= 2;
        layerSet3.description = str2;
        // The layer set is built in full before it replaces the request's own, with bit 2 set on
        // the request.
        LayerSet layerSet4 = (LayerSet) builderMergeFrom.build();
        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        ExportRequest exportRequest = (ExportRequest) builder.message;
        Objects.requireNonNull(layerSet4);
        exportRequest.layerSet = layerSet4;
        exportRequest.bits |= 2;
    }

    @Override // com.google.android.libraries.navigation.internal.tile.TileBatch
    public List<PairValue<TileRequest, TileResult>> matchPaintedRegions(ExportResponseBatch exportResponseBatch) {
        ExportResponse.Status2 statusForNumber;
        ExportResponse.Status2 statusForNumber2;
        // Example: a batch of 3 requests answered with 2 results fails here and reports both
        // counts, before any result is paired.
        Checks.checkArgument(exportResponseBatch.results.size() == this.tileRequests.size(), "The received painted region list does not contain same number of painted regions as expected. Expected: (%s) Received: (%s)", this.tileRequests.size(), exportResponseBatch.results.size());
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < exportResponseBatch.results.size(); i++) {
            ExportResponse exportResponse = (ExportResponse) exportResponseBatch.results.get(i);
            // The status number is read from the pageSize field, and any number forNumber does not
            // recognise is treated as STATUS_OK.
            statusForNumber = ExportResponse.Status2.forNumber(exportResponse.pageSize);
            if (statusForNumber == null) {
                statusForNumber = ExportResponse.Status2.STATUS_OK;
            }
            if (statusForNumber == ExportResponse.Status2.STATUS_BAD_REQUEST || statusForNumber == ExportResponse.Status2.STATUS_SERVER_ERROR) {
                // The error status and its request are read here but not used further.
                statusForNumber2 = ExportResponse.Status2.forNumber(exportResponse.pageSize);
                if (statusForNumber2 == null) {
                    statusForNumber2 = ExportResponse.Status2.STATUS_OK;
                }
                statusForNumber2.name();
                this.tileRequests.get(i);
            }
            // Each result gets its own immutable copy of the template's output codes; a missing
            // template throws here, inside the loop.
            ImmutableList immutableListCopyOf2 = ImmutableList.copyOf(getPaintIds());
            TileRequest tileRequest2 = (TileRequest) this.tileRequests.get(i);
            // Results with error statuses are still paired and returned; the status travels inside
            // the TileResult for the caller to inspect.
            arrayList.add(PairValue.of(tileRequest2, new TileResult(exportResponse, statusForNumber, this.clientVersion, this.language, immutableListCopyOf2)));
        }
        return arrayList;
    }

    private final void addTileRequests(ExportRequest.Builder request) {
        if (!request.message.isMutable()) {
            request.makeMutable();
        }
        ExportRequest exportRequest = (ExportRequest) request.message;
        // The template's tiles are discarded, so the request holds exactly one tile per
        // TileRequest, appended in batch order.
        exportRequest.tiles = ProtoMessage.emptyList();
        ImmutableList<TileRequest> immutableList = this.tileRequests;
        int size = immutableList.size();
        int i = 0;
        while (i < size) {
            TileRequest tileRequest = immutableList.get(i);
            i++;
            // Each request gets fresh tile and coordinate builders, so no field carries over from
            // the previous tile.
            Tile2.Builder tileBuilder = (Tile2.Builder) Tile2.DEFAULT_INSTANCE.newBuilder();
            TileCoords.Builder coordsBuilder = (TileCoords.Builder) TileCoords.DEFAULT_INSTANCE.newBuilder();
            int x = tileRequest.getCoordinates().x;
            if (!coordsBuilder.message.isMutable()) {
                coordsBuilder.makeMutable();
            }
            TileCoords coordsData = (TileCoords) coordsBuilder.message;
            // Coordinates are written field by field, each with its own bit in bits: 1 for x, 2
            // for y, 4 for zoom.
            coordsData.bits |= 1;
            coordsData.x = x;
            int y = tileRequest.getCoordinates().y;
            if (!coordsBuilder.message.isMutable()) {
                coordsBuilder.makeMutable();
            }
            TileCoords coordsData2 = (TileCoords) coordsBuilder.message;
            coordsData2.bits |= 2;
            coordsData2.y = y;
            int zoom = tileRequest.getCoordinates().zoom;
            if (!coordsBuilder.message.isMutable()) {
                coordsBuilder.makeMutable();
            }
            TileCoords coordsData3 = (TileCoords) coordsBuilder.message;
            coordsData3.bits |= 4;
            coordsData3.zoom = zoom;
            TileCoords coordsMessage = (TileCoords) coordsBuilder.build();
            if (!tileBuilder.message.isMutable()) {
                tileBuilder.makeMutable();
            }
            Tile2 tile = (Tile2) tileBuilder.message;
            Objects.requireNonNull(coordsMessage);
            tile.coordinates = coordsMessage;
            tile.bits |= 1;
            String name = tileRequest.getName();
            if (!tileBuilder.message.isMutable()) {
                tileBuilder.makeMutable();
            }
            Tile2 tile2 = (Tile2) tileBuilder.message;
            // A request with a null name fails here with NullPointerException and stops the whole
            // request from being built.
            Objects.requireNonNull(name);
            tile2.bits |= 64;
            tile2.name = name;
            // ready is written only for requests that are not ready; for ready requests the field
            // and its bit 128 stay unset instead of holding true.
            if (!tileRequest.isReady()) {
                if (!tileBuilder.message.isMutable()) {
                    tileBuilder.makeMutable();
                }
                Tile2 tile3 = (Tile2) tileBuilder.message;
                tile3.bits |= 128;
                tile3.ready = false;
            }
            Tile2 tile4 = (Tile2) tileBuilder.build();
            request.addTile(tile4);
        }
    }
}
