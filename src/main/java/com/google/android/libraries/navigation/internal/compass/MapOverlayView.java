/*
 * Adapts a map view holder and a map delegate into a map surface. Width and height come from the
 * view's measured size, and the map model is taken once from the holder at construction. Camera
 * updates are converted and sent through the delegate, animated when a positive duration is given
 * and applied at once otherwise.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.animation.TimeInterpolator;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.camera.CameraSettings;
import com.google.android.libraries.navigation.internal.mapsurface.MapModel;
import com.google.android.libraries.navigation.internal.mapsurface.MapSurface;
import com.google.android.libraries.navigation.internal.mapview.MapViewHolder;
import com.google.android.libraries.navigation.internal.remote.RemoteObject;

import factory.ContentFactory;

import app.map.MapDelegate;

/**
 * A {@link MapSurface} backed by a map view, which moves or animates the map camera.
 */
public final class MapOverlayView implements MapSurface {

  private final MapDelegate remote;

  private final MapModel layout;

  private final View view;

  public MapOverlayView(MapDelegate remote, MapViewHolder holder) {
    this.remote = remote;
    this.layout = holder.getMapModel();
    this.view = holder.getView();
  }

  @Override
  public final int getHeight() {
    // Android reports 0 here until the view has been through a measure pass.
    return view.getMeasuredHeight();
  }

  @Override
  public final void updateCamera(CameraSettings newCameraSettings, int animationDurationMs, TimeInterpolator animationInterpolator) {
    // A null camera update is ignored without error, so the camera stays where it is.
    if (newCameraSettings == null) {
      return;
    }
    // A duration of 0 or less takes the instant move path, not an animation of length zero.
    if (animationDurationMs > 0) {
      try {
        remote.delegate.animateCamera(
            (RemoteObject) ContentFactory.create(ImageConverter.convert(newCameraSettings)).value,
            animationDurationMs, null);
      } catch (RemoteException e) {
        // The checked RemoteException is wrapped in an unchecked one, because this overridden
        // method declares no checked exceptions.
        throw new RuntimeRemoteException(e);
      }
    } else {
      try {
        remote.delegate.moveCamera(
            (RemoteObject) ContentFactory.create(ImageConverter.convert(newCameraSettings)).value);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    }
  }

  @Override
  public final int getWidth() {
      return view.getMeasuredWidth();
  }

  @Override
  public final MapModel getMapModel() {
      return layout;
  }
}
