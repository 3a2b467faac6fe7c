/*
 * Base overlay that ties a label feature to host callbacks and a map controller. With asynchronous
 * loading, the constructor asks the registry to prepare the feature and marks the overlay ready
 * when the returned future completes. Attach and detach go through runGuarded so host calls are
 * wrapped consistently. destroy() and isRenderable() both lock this object, so a renderability
 * check never sees a half-finished destroy. The overlay id and layer data are volatile and set
 * without locking, and they read as absent until set.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.ids.OverlayId;
import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.labels2.LoggedLabel;
import com.google.android.libraries.navigation.internal.overlay.OverlayHandle;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.proto.ClientInfoSource;
import com.google.android.libraries.navigation.internal.styledline.MapController2;
import com.google.android.libraries.navigation.internal.styledline.TapType;

import host.OverlayCallbacks;

class RenderableOverlay extends OverlayBase implements OverlayHandle {
/**
 * A fixed (0, 0) point that getOrigin() returns for every instance.
 */
private static final LatLng2 ORIGIN = new LatLng2(0, 0);
public final OverlayCallbacks callbacks;
private final MapController2 manager;
public final LabelFeature sourceEntity;
/**
 * Volatile so that a value set on one thread is seen by getOverlayId() on another.
 */
private volatile OverlayId overlayId;
private volatile LoggedLabel layerData;

public RenderableOverlay(OverlayCallbacks callbacks, OverlayRegistry overlayRegistry, LabelFeature labelFeature, MapController2 mapController2) {
this(callbacks, overlayRegistry, labelFeature, mapController2, true);
}

@Override
public final void handleTap(TapType tapType) {
dispatchTap(tapType, this);
}

@Override
public void destroy() {
synchronized (this) {
// The flag is set before resources are released, both while holding the lock.
destroyed = true;
releaseResources();
}
}

public RenderableOverlay(OverlayCallbacks callbacks, OverlayRegistry overlayRegistry, LabelFeature labelFeature, MapController2 mapController2, boolean loadAsync) {
super(null);
this.callbacks = callbacks;
this.sourceEntity = labelFeature;
this.manager = mapController2;
if (!loadAsync) {
return;
}
// A null future means there is nothing to wait for, so the overlay counts as loaded at once.
ListenableFuture future = overlayRegistry.prepare(labelFeature);
if (future != null) {
// DirectExecutor runs markReady on whichever thread completes the future.
future.addListener(() -> {this.markReady();
}, DirectExecutor.INSTANCE);
} else {
this.loaded = true;
}
}

@Override
public void setOverlayId(OverlayId id) {
overlayId = id;
}

@Override
public void setLayerData(LoggedLabel loggedLabel) {
layerData = loggedLabel;
}

@Override
public synchronized boolean isRenderable() {
// Synchronized so that the result matches the destroyed flag set in destroy().
return computeRenderable();
}

@Override
public void register() {
// register() and unregister() only add this overlay to, or remove it from, the controller.
manager.add(this);
}

@Override
public Optional<OverlayId> getOverlayId() {
return Optional.fromNullable(overlayId);
}

@Override
public void unregister() {
manager.remove(this);
}

@Override
public ClientInfoSource getMessage() {
return getFeatureMessage();
}

@Override
public LatLng2 getOrigin() {
return ORIGIN;
}

@Override
public void onFrame() {
}

@Override
public void detachFromHost() {
runGuarded(() -> {
return callbacks.detach(this);
});
}

@Override
public void attachToHost() {
tryAttach();
}

@Override
public LabelFeature getFeature() {
return sourceEntity;
}

@Override
public Optional<LoggedLabel> getLayerData() {
return Optional.fromNullable(layerData);
}

public Feature2 getFeatureMessage() {
return sourceEntity.getProto();
}

public final boolean tryAttach() {
// Returns the host's attach result; CachedOverlay requests a render when this is false.
return runGuarded(() -> {
return callbacks.attach(this);
});
}
}
