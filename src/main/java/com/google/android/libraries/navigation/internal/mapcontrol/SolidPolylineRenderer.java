/*
 * Draws a polyline as plain strokes with a fixed placement. The constructor sets the node's origin
 * and a uniform scale of 1 once, and nothing here moves, rotates or rescales it later.
 * createRenderable() decodes the line geometry, falling back to the default geometry when there is
 * none. It appends one stroke per encoded line using the polyline's own stroke width, color and
 * join type, and asks the factory for a renderable. Unlike the scaled renderer, it applies no
 * vertex offset to the resulting nodes.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.mapmodel.MapModel;
import com.google.android.libraries.navigation.internal.overlay.RenderTarget;
import com.google.android.libraries.navigation.internal.polyline.LineGeometry;
import com.google.android.libraries.navigation.internal.polyline.Polyline;
import com.google.android.libraries.navigation.internal.polyline.StrokeAttributes;
import com.google.android.libraries.navigation.internal.polyline.StrokeList;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.EncodedTrip;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;
import com.google.android.libraries.navigation.internal.styledline.PlainStyledLine;
import com.google.android.libraries.navigation.internal.styledline.Tile2;
import com.google.android.libraries.navigation.internal.style2.TileInfo;
import com.google.android.libraries.navigation.internal.tiles.TileSource;
import com.google.android.libraries.navigation.internal.viewport.ViewportState;

import config.RenderSettings;
import geometry.VertexCodec;

import java.util.List;

public final class SolidPolylineRenderer extends PolylineRendererBase implements PlainStyledLine {
public SolidPolylineRenderer(Polyline polyline, VertexCodec vertexCodec, RenderTarget renderTarget, TileSource tileSource, BitmapHandle bitmapHandle, RendererContext context, Factory factory, RenderSettings settings, MapModel mapModel, ViewportState viewportState, MapEventDispatcher mapEventDispatcher, com.google.android.libraries.navigation.internal.styledline.Renderer renderer, boolean flag) {

super(polyline, vertexCodec, renderTarget, tileSource, bitmapHandle, context, factory, settings, mapModel, viewportState, mapEventDispatcher, renderer);
// Placement is set once at construction and never changed here afterwards.
node.setOrigin(origin);
node.setUniformScale(1.0f);
}

@Override
public final StrokeRenderable createRenderable(PolylineRendererBase source, Factory factory, RenderTarget renderTarget, VertexCodec vertexCodec, TileInfo tileInfo, Polyline polyline, BitmapHandle bitmapHandle) {
LineGeometry geometry = polyline.geometry;
if (geometry == null) {
geometry = LineGeometry.DEFAULT_INSTANCE;
}
List<EncodedTrip> lines = extractLines(geometry, vertexCodec);
// The width is the polyline's own stroke width, not the tile width the scaled renderer uses.
int strokeWidth = polyline.strokeWidth;
int strokeColor = polyline.strokeColor;
StrokeAttributes joinType = StrokeAttributes.fromCode(polyline.joinType);
// An unknown join code falls back to BEVEL.
if (joinType == null) {
joinType = StrokeAttributes.BEVEL;
}
StrokeList.Builder builder = (StrokeList.Builder) StrokeList.defaultInstance.createBuilder();
for (EncodedTrip encodedTrip : lines) {
// One stroke per encoded line, sized by its vertex count.
appendStroke(builder, vertexCodec.vertexCount(encodedTrip), encodedTrip, bitmapHandle, strokeWidth, strokeColor, joinType);
}
Tile2 result = factory.create(source, renderTarget, vertexCodec, (StrokeList) (ProtoMessage) builder.build());
// A no-op result from the factory means nothing to draw, so null is returned instead of a
// renderable.
return result == NoOpRenderable.INSTANCE ? null : (StrokeRenderable) result;
}
}
