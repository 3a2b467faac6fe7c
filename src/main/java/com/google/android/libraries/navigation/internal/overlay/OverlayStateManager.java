/*
 * Contract for overlay state: adding OverlayObserver items, applying a ViewState with a LatLng2,
 * computing a Rect for an InstantMapper, clearing, reading the Camera, filtering observers into an
 * immutable list, and removing one entry keyed by InstantMapper.
 */
package com.google.android.libraries.navigation.internal.overlay;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.Camera;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.ViewState;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.tiles.InstantMapper;

/**
 * An interface for internal management of overlay state.
 */
public interface OverlayStateManager {

  void addItems(Iterable<OverlayObserver> item);

  void applyState(ViewState tile, LatLng2 freshState);

  /**
   * The caller passes in a Rect along with the InstantMapper and gets a Rect back.
   */
  Rect computeBounds(InstantMapper request, Rect outCollision);

  void clear();

  /** Returns the camera. */
  Camera getCamera();

  ImmutableList<OverlayObserver> queryVisible(
      Iterable<InstantMapper> camera, Iterable<OverlayObserver> request, boolean bounds);

  void removeItem(InstantMapper observer);
}
