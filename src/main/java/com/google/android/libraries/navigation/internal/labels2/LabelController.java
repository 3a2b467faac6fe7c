/*
 * Declares the label controller contract: adding renderable, bitmap, tile, layer and overlay
 * sources; adding, replacing, moving and removing labels; and setting collision state, style and
 * viewport. It also covers visibility, lifecycle callbacks and clearAll. It extends
 * ListenerHost.LocationSource, and only renderables, bitmap sources and labels have matching
 * remove methods.
 */
package com.google.android.libraries.navigation.internal.labels2;

import java.util.concurrent.Executor;

public interface LabelController extends com.google.android.libraries.navigation.internal.listeners.ListenerHost.LocationSource {

    void addRenderable(com.google.android.libraries.navigation.internal.styledline.RouteListener source);

    void addBitmapSource(com.google.android.libraries.navigation.internal.styledline.Refreshable source);

    void addTileSource(com.google.android.libraries.navigation.internal.styledline.ShapeResult source);

    void addLayer(com.google.android.libraries.navigation.internal.styledline.SummaryListener source);

    void addOverlay(com.google.android.libraries.navigation.internal.styledline.BoundsListener source);

    void addLabel(LabelListener label);

    void replaceLabel(LabelListener oldLabel, LabelListener newLabel);

    void setCollisionState(com.google.android.libraries.navigation.internal.collision.CollisionState state);

    void setStyle(com.google.android.libraries.navigation.internal.style2.TileUpdate style);

    /**
     * The viewport and its MapModel camera are set together in one call.
     */
    void setViewport(app.render.EntityRenderer viewport, com.google.android.libraries.navigation.internal.camera2.MapModel camera);

    /**
     * The task and the Executor that is to run it are passed together, the same pair RunnableTask
     * holds.
     */
    void postAfterLayout(Runnable task, Executor executor);

    void setVisible(boolean visible);

    com.google.android.libraries.navigation.internal.collision.CollisionState getCollisionState();

    void onResume();

    void onPause();

    void onDestroy();

    void removeRenderable(com.google.android.libraries.navigation.internal.styledline.RouteListener source);

    void removeBitmapSource(com.google.android.libraries.navigation.internal.styledline.Refreshable source);

    void removeLabel(LabelListener label);

    void clearAll();

    boolean isVisible();

    void moveLabel(LabelListener label);

    @Deprecated
    boolean isDirty();
}
