/*
 * Draws a polyline whose nodes follow a movable label transform made of position, rotation about
 * an anchor, and pixel or world scale. setLabelTransform() stores a new transform under the lock
 * and, if any part changed, marks it dirty and requests a redraw. The next refresh() on an active
 * renderer applies it once: applyRotation() rotates the position about the anchor, applyScale()
 * pushes origin, rotation and scale to the root and child nodes, and a matrix goes to the
 * transform target. createRenderable() builds the strokes using the tile width and offsets every
 * node by the smallest decoded vertex coordinates.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.renderer.RendererFlags;
import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.mapmodel.MapModel;
import com.google.android.libraries.navigation.internal.overlay.RenderTarget;
import com.google.android.libraries.navigation.internal.polyline.LineGeometry;
import com.google.android.libraries.navigation.internal.polyline.Polyline;
import com.google.android.libraries.navigation.internal.polyline.StrokeAttributes;
import com.google.android.libraries.navigation.internal.polyline.StrokeList;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.EncodedTrip;
import com.google.android.libraries.navigation.internal.scene.RenderNode;
import com.google.android.libraries.navigation.internal.scene.TransformTarget;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;
import com.google.android.libraries.navigation.internal.styledline.LabelTransform;
import com.google.android.libraries.navigation.internal.styledline.ScaleType;
import com.google.android.libraries.navigation.internal.styledline.StyledLine;
import com.google.android.libraries.navigation.internal.styledline.Tile2;
import com.google.android.libraries.navigation.internal.style2.TileInfo;
import com.google.android.libraries.navigation.internal.tiles.TileSource;
import com.google.android.libraries.navigation.internal.vecmath.Matrix4;
import com.google.android.libraries.navigation.internal.vecmath.Vector3;
import com.google.android.libraries.navigation.internal.viewport.ViewportState;

import config.RenderSettings;
import geometry.VertexCodec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScaledPolylineRenderer extends PolylineRendererBase implements StyledLine {
private static final Logger2 LOGGER = Logger2.create("com/google/android/libraries/navigation/internal/ry/ab");
private static final Vector3 UNIT_Z_AXIS = new Vector3(0.0f, 0.0f, 1.0f);
private final LabelTransform transform = new LabelTransform();
/**
 * Starts true so the first active refresh applies the initial transform.
 */
private boolean dirty = true;

public ScaledPolylineRenderer(Polyline polyline, VertexCodec vertexCodec, RenderTarget renderTarget, TileSource tileSource, BitmapHandle bitmapHandle, RendererContext context, Factory factory, RenderSettings settings, MapModel mapModel, ViewportState viewportState, MapEventDispatcher mapEventDispatcher, com.google.android.libraries.navigation.internal.styledline.Renderer renderer, boolean flag) {

super(polyline, vertexCodec, renderTarget, tileSource, bitmapHandle, context, factory, settings, mapModel, viewportState, mapEventDispatcher, renderer);
// The initial transform sits at the origin with no rotation and a pixel scale of 1.
transform.setPosition(origin);
transform.setRotation(0.0f, origin);
transform.setScale(1.0f, ScaleType.PIXEL);
}

@Override
public final LabelTransform getLabelTransform() {
// A fresh object filled under the lock, so a concurrent setLabelTransform cannot be seen
// half-written.
LabelTransform labelTransform = new LabelTransform();
synchronized (this) {
labelTransform.copyFrom(transform);
}
return labelTransform;
}

@Override
public final synchronized void refresh() {
RendererFlags updateFlag = RendererFlags.UPDATE;
RendererFlags invalidFlag = RendererFlags.INVALID;
if (active) {
super.refresh();
// dirty is cleared before the transform is applied, and only a later setLabelTransform() with a
// change sets it again.
if (dirty) {
dirty = false;
LatLng2 position = LatLng2.copyOf(transform.position);
LabelTransform labelTransform = transform;
// The rotation is negated here, and applyRotation negates it again for the matrix, so the target
// rotates by the stored angle. The position and anchor are copies, so the live transform is not
// changed.
applyRotation(position, -labelTransform.rotation, LatLng2.copyOf(labelTransform.rotationAnchor), transform.scale.x, transform.scale.y, transform.scaleType, origin);
}
}
}

@Override
public final StrokeRenderable createRenderable(PolylineRendererBase source, Factory factory, RenderTarget renderTarget, VertexCodec vertexCodec, TileInfo tileInfo, Polyline polyline, BitmapHandle bitmapHandle) {
LineGeometry geometry = polyline.geometry;
if (geometry == null) {
geometry = LineGeometry.DEFAULT_INSTANCE;
}
List<EncodedTrip> lines = extractLines(geometry, vertexCodec);
// The stroke width comes from the tile info, not from the polyline's own stroke width.
int width = tileInfo.getWidth();
int strokeColor = polyline.strokeColor;
StrokeAttributes joinType = StrokeAttributes.fromCode(polyline.joinType);
// An unknown join code falls back to BEVEL.
if (joinType == null) {
joinType = StrokeAttributes.BEVEL;
}
StrokeList.Builder builder = (StrokeList.Builder) StrokeList.defaultInstance.createBuilder();
// Smallest x and y over all decoded vertices, used as the offset of every node.
float minX = Float.MAX_VALUE;
float minY = Float.MAX_VALUE;
for (EncodedTrip encodedTrip : lines) {
int vertexCount = vertexCodec.vertexCount(encodedTrip);
appendStroke(builder, vertexCount, encodedTrip, bitmapHandle, width, strokeColor, joinType);
// Coordinates are decoded as interleaved x, y pairs.
float[] coords = new float[vertexCount * 2];
vertexCodec.decode(encodedTrip, 0, coords);
int index = 0;
while (true) {
int next = index + 1;
// Stops before a trailing unpaired value. For coords [5, 2, 3, 7], minX ends at 3 and minY at 2.
// With no vertices, both stay Float.MAX_VALUE.
if (next >= coords.length) {
break;
}
minX = Math.min(coords[index], minX);
minY = Math.min(coords[next], minY);
index += 2;
}
}
Tile2 result = factory.create(source, renderTarget, vertexCodec, (StrokeList) (ProtoMessage) builder.build());
// A no-op result from the factory means there is nothing to draw, so null is returned.
if (result == NoOpRenderable.INSTANCE) {
return null;
}
StrokeRenderable strokeRenderable = (StrokeRenderable) result;
ArrayList nodes = new ArrayList();
// Every collected node gets the same offset, the smallest x and y over all lines.
strokeRenderable.collectNodes(nodes);
int size = nodes.size();
for (int i = 0; i < size; i++) {
((RenderNode) nodes.get(i)).setOffset(minX, minY, 0.0f);
}
return strokeRenderable;
}

private void applyScale(LatLng2 position, float rotation, float scaleX, float scaleY, ScaleType scaleType) {
RendererFlags updateFlag = RendererFlags.UPDATE;
RendererFlags invalidFlag = RendererFlags.INVALID;
// The root node and each child node get the same origin, rotation and scale.
node.setOrigin(position);
Iterator<RenderNode> it = childNodes().iterator();
while (it.hasNext()) {
it.next().setOrigin(position);
}
node.setRotation(rotation);
Iterator<RenderNode> it2 = childNodes().iterator();
while (it2.hasNext()) {
it2.next().setRotation(rotation);
}
// Pixel scale is applied per axis with z fixed at 1. The renderable gets the inverse of scaleX, so
// scaleX 2 gives 0.5.
if (scaleType == ScaleType.PIXEL) {
node.setScale(scaleX, scaleY, 1.0f);
Iterator<RenderNode> it3 = childNodes().iterator();
while (it3.hasNext()) {
it3.next().setScale(scaleX, scaleY, 1.0f);
}
if (this.renderable != null) {
this.renderable.setPixelScaleFactor(1.0f / scaleX);
return;
}
return;
}
// Any scale type other than PIXEL or WORLD throws.
if (scaleType != ScaleType.WORLD) {
throw new UnsupportedOperationException("This scale type is not supported yet.");
}
node.setUniformScale(scaleX);
Iterator<RenderNode> it4 = childNodes().iterator();
while (it4.hasNext()) {
it4.next().setUniformScale(scaleX);
}
// A zero world scale would make the inverse infinite, so no world scale factor is set then.
if (scaleX == 0.0f || this.renderable == null) {
return;
}
this.renderable.setWorldScaleFactor(1.0f / scaleX);
}

@Override
public final void setLabelTransform(LabelTransform labelTransform) {
boolean positionChanged;
boolean scaleChanged;
synchronized (this) {
positionChanged = !transform.position.equals(labelTransform.position);
// Scale counts as changed when the scale vector or the scale type differs.
scaleChanged = (transform.scale.equals(labelTransform.scale) && transform.scaleType == labelTransform.scaleType) ? false : true;
LabelTransform current = transform;
boolean rotationChanged = (current.rotation == labelTransform.rotation && current.rotationAnchor.equals(labelTransform.rotationAnchor)) ? false : true;
// The new transform is always stored; only a real change marks it dirty and asks for a redraw.
transform.copyFrom(labelTransform);
if (positionChanged || rotationChanged || scaleChanged) {
this.dirty = true;
invalidator.requestRedraw();
}
}
}

private final void applyRotation(LatLng2 position, float rotation, LatLng2 anchor, float scaleX, float scaleY, ScaleType scaleType, LatLng2 origin) {
RendererFlags updateFlag = RendererFlags.UPDATE;
RendererFlags invalidFlag = RendererFlags.INVALID;
// The nodes are placed at the position rotated around the anchor.
LatLng2 rotatedPosition = position;
// With no rotation the position is used as is. Otherwise it is turned about the anchor, keeping
// its distance from the anchor.
if (rotation != 0.0f) {
rotatedPosition = position.minus(anchor);
rotatedPosition.rotate(Math.toRadians(rotation));
rotatedPosition.add(anchor);
}
applyScale(rotatedPosition, rotation, scaleX, scaleY, scaleType);
Matrix4 matrix = new Matrix4();
// The matrix moves by origin minus position, then rotates about the anchor by the negated angle:
// translate to the anchor, rotate around z, translate back.
matrix.translate(origin.x - position.x, origin.y - position.y, 0.0f);
matrix.translate(anchor.x, anchor.y, 0.0f);
matrix.rotate(UNIT_Z_AXIS, -rotation);
matrix.translate(-anchor.x, -anchor.y, 0.0f);
TransformTarget target = this.transformTarget;
// With no transform target, only the node updates apply. World scale passes scaleX alone; pixel
// scale passes both axes.
if (target != null) {
if (scaleType == ScaleType.WORLD) {
target.applyWorldTransform(matrix, scaleX);
} else {
target.applyPixelTransform(matrix, scaleX, scaleY);
}
}
}
}
