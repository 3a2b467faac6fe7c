/*
 * Keeps a single label for a feature overlay and rebuilds it when its inputs change. The label
 * lives in the shared LabelSlot, whose lock guards its current label. The superclass is built
 * without asynchronous loading, so the overlay only becomes ready when update() stores the first
 * label and calls markReady(). After that, tryUpdate() replaces the label only when the hash of
 * the feature, style and tile update differs from the stored label's hash. destroy() detaches from
 * the host and empties the slot before the superclass marks the overlay destroyed.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.labels2.LabelDrawable;
import com.google.android.libraries.navigation.internal.labels2.LabelFactory;
import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.labels2.LabelSlot;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.LabelAlignment;
import com.google.android.libraries.navigation.internal.style.LabelStyle;
import com.google.android.libraries.navigation.internal.styledline.Filter;
import com.google.android.libraries.navigation.internal.styledline.Label;
import com.google.android.libraries.navigation.internal.styledline.LabelOptions;
import com.google.android.libraries.navigation.internal.styledline.MapController2;
import com.google.android.libraries.navigation.internal.style2.TileUpdate;

import host.OverlayCallbacks;

import java.util.Arrays;

public final class CachedOverlay extends RenderableOverlay implements Label {
/**
 * Holds the current label. Reads and writes of its current label happen under its lock, separately
 * from this object's monitor.
 */
public final LabelSlot requestQueue;

private final LabelAlignment.Alignment2 renderStyle;

private final Feature2.AnchorPosition anchorPosition;

public CachedOverlay(OverlayCallbacks callbacks, OverlayRegistry overlayRegistry, LabelFeature labelFeature, LabelAlignment.Alignment2 alignment, MapController2 mapController2) {
// Passing false skips the registry prepare step, so readiness depends on update() alone.
super(callbacks, overlayRegistry, labelFeature, mapController2, false);
this.requestQueue = new LabelSlot();
this.renderStyle = alignment;
Feature2.AnchorPosition anchor = Feature2.AnchorPosition.fromCode(labelFeature.getProto().anchorCode);
// An unknown anchor code makes fromCode return null, so the label falls back to
// CENTER_LEFT_TO_CENTER_RIGHT.
this.anchorPosition = anchor == null ? Feature2.AnchorPosition.CENTER_LEFT_TO_CENTER_RIGHT : anchor;
}

@Override
public final LatLng2 getPosition() {
// Returns null while the feature has no placement, rather than a default point.
if (this.sourceEntity.getPlacement().isEmpty()) {
return null;
}
return Checks.checkNotNull(this.sourceEntity.getPlacement().get()).point;
}

@Override
public final LabelAlignment.Alignment2 getAnchor() {
return this.renderStyle;
}

@Override
public final void refreshLabel() {
// Only the slot lock is taken, so a label can be invalidated while another thread holds this
// object's monitor.
synchronized (this.requestQueue.lock) {
LabelDrawable current = this.requestQueue.current;
if (current != null) {
current.invalidate();
}
}
}

@Override
public final synchronized void destroy() {
// Detaches and clears the slot before super.destroy() sets the destroyed flag and releases
// resources.
this.callbacks.detach((RenderableOverlay)this);
this.requestQueue.clear();
super.destroy();
}

@Override
public final void attachToHost() {
// If attaching fails, a render is requested instead.
if (!this.tryAttach()) {
this.callbacks.requestRender(false);
}
}

public final synchronized boolean tryUpdate(LabelFactory factory, float scale, LabelStyle style, TileUpdate tileUpdate) {
// Once destroyed, the method returns false and builds nothing; every other path returns true, even
// when nothing is rebuilt.
if (this.destroyed) {
return false;
}
// Equal feature, style and tile update give equal hashes, so the stored label is kept as it is.
int hashCode = Arrays.hashCode(new Object[]{this.sourceEntity, style, tileUpdate});
LabelDrawable current;
// Only the slot's current label is read under its lock, and factory.create runs after the lock is
// released.
synchronized (this.requestQueue.lock) {
current = this.requestQueue.current;
}
// Only an existing label whose inputs changed is rebuilt.
if (current != null && current.contentHash() != hashCode) {
LabelDrawable label = factory.create(this.sourceEntity, this.anchorPosition, hashCode, scale, this.renderStyle, style, this);
// The slot is cleared before the new label is stored. update() stores its label without clearing
// first.
this.requestQueue.clear();
this.requestQueue.set(label);
}
return true;
}

@Override
public final void setFilter(Filter filter) {
this.requestQueue.setFilter(filter);
}

public final synchronized void update(LabelFactory factory, float scale, LabelStyle style, TileUpdate tileUpdate) {
if (this.destroyed) {
return;
}
int hashCode = Arrays.hashCode(new Object[]{this.sourceEntity, style, tileUpdate});
// Unlike tryUpdate(), a label is built on every call, whatever the current label's hash.
LabelDrawable label = factory.create(this.sourceEntity, this.anchorPosition, hashCode, scale, this.renderStyle, style, this);
this.requestQueue.set(label);
// Marks the overlay ready only after a label is in the slot.
this.markReady();
}

@Override
public final void setOptions(LabelOptions labelOptions) {
this.requestQueue.setOptions(labelOptions);
// New options can change the label's size or placement, so a layout pass is requested after they
// are stored.
this.callbacks.requestLayout();
}

@Override
public final void onFrame() {
}

public final synchronized boolean isDestroyed() {
return this.destroyed;
}
}
