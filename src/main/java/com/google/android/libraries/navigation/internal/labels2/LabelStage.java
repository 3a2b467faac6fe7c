/*
 * Contract for a label layout stage: lifecycle calls start, stop and release, the status queries
 * isBusy and hasChanges, update and clearLayout, and layoutLabels, which takes the model, batch,
 * camera, tile update and filter and returns a boolean.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.camera.CameraState;
import com.google.android.libraries.navigation.internal.mapview.MapModel;
import com.google.android.libraries.navigation.internal.style2.TileUpdate;
import com.google.android.libraries.navigation.internal.styledline.ShapeResult;

interface LabelStage {
  void update();

  void start();

  void stop();

  boolean isBusy();

  void clearLayout();

  boolean hasChanges();

  void release();

  boolean layoutLabels(
          MapModel model,
          LabelBatch featureSource,
          CameraState cameraState,
          TileUpdate update,
          boolean allowAnimation,
          PlacementFilter events,
          ShapeResult shapeResults);
}
