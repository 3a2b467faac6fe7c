package com.google.android.libraries.navigation.internal.act;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.ack.r_2;

import java.util.concurrent.Executor;

/**
 * The MapCameraController allows user to animate the camera.
 *
 * <p>Most of its methods must be called on the UI thread.
 */
public class MapCameraController implements com.google.android.libraries.navigation.internal.rm.a_2 {

  @NonNull private final com.google.android.libraries.navigation.internal.rh.a_2 mapCore;

  @NonNull private final h_2 cameraSourceController;

  /** Camera state that UI thread is working on. */
  @NonNull private final y_2 uiThreadState;

  /** Camera state that Map renderer is using. */
  @NonNull private final y_2 renderThreadState;

  @NonNull private final Executor uiThreadExecutor;
  @NonNull private final com.google.android.libraries.navigation.internal.ack.aa_2 uiThreadChecker;

  /** Mutable copy of end frame camera state. This is mutated on render thread. */
  @NonNull private final l_2.a_2 endFrameState;

  /** Counter that keeps track of the camera state changes. */
  @VisibleForTesting private long version;

  /** Version that was set when map iteration was marked started. */
  @VisibleForTesting private long lastVersion;

  @NonNull private d listener;

  /**
   * Constructor for a CameraController.
   *
   * @param mapCore a MapCore object.
   * @param cameraSourceController the CameraSourceController.
   * @param uiThreadState the uiThreadState.
   * @param renderThreadState the renderThreadState.
   */
  public MapCameraController(
      @NonNull com.google.android.libraries.navigation.internal.rh.a_2 mapCore,
      @NonNull h_2 cameraSourceController,
      @NonNull y_2 uiThreadState,
      @NonNull y_2 renderThreadState) {

    this(
        mapCore,
        cameraSourceController,
        uiThreadState,
        renderThreadState,
        com.google.android.libraries.navigation.internal.ack.z_2.b(),
        com.google.android.libraries.navigation.internal.ack.aa_2.a,
        new l_2.a_2());
  }

  @VisibleForTesting
  private MapCameraController(
      @NonNull com.google.android.libraries.navigation.internal.rh.a_2 mapCore,
      @NonNull h_2 cameraSourceController,
      @NonNull y_2 uiThreadState,
      @NonNull y_2 renderThreadState,
      @NonNull Executor uiThreadExecutor,
      @NonNull com.google.android.libraries.navigation.internal.ack.aa_2 uiThreadChecker,
      @NonNull l_2.a_2 mutableEndFrameState) {

    this.mapCore = r_2.a(mapCore, "mapCore");
    this.cameraSourceController = r_2.a(cameraSourceController, "cameraSourceController");
    this.uiThreadState = r_2.a(uiThreadState, "uiThreadState");
    this.renderThreadState = r_2.a(renderThreadState, "renderThreadState");
    this.uiThreadExecutor = r_2.a(uiThreadExecutor, "uiThreadExecutor");
    this.uiThreadChecker = r_2.a(uiThreadChecker, "uiThreadChecker");
    this.endFrameState = r_2.a(mutableEndFrameState, "mutableEndFrameState");
    this.version = 0L;
    this.lastVersion = 0L;
    this.listener = null;
  }

  /**
   * Performs an animation; blocks until the animation has been added, but not the animation is
   * complete.
   *
   * <p>This method must be called on UI thread.
   *
   * @param animation the animator to add
   */
  public final void animate(@Nullable f_2 animation) {
    updateState(() -> cameraSourceController.a(animation, uiThreadState));
  }

  /**
   * @return Information about the controller's most recently requested camera animation, if one
   * exists.
   */
  @Override
  @Nullable
  public final com.google.android.libraries.navigation.internal.ro.k a() {
    return cameraSourceController.a();
  }

  private final void dispatchEndFrame(@NonNull l_2 endFrameState) {
    uiThreadChecker.b();
    r_2.a(endFrameState);
    // Frames whose end state does not set the flag reach neither the UI thread nor the listener.
    if (!endFrameState.a) {
      return;
    }

    // The version is captured now; if the UI thread changes state before the task runs, the copy
    // and listener call are skipped.
    final long currentVersion = this.lastVersion;

    uiThreadExecutor.execute(
        () -> {
          uiThreadChecker.a();
          if (!copyRenderStateIfCurrent(currentVersion)) {
            return;
          }

          d listener = this.listener;
          if (listener != null) {
            listener.a(endFrameState.b);
          }
        });
  }

  public final void updateState(@NonNull Runnable action) {
    uiThreadChecker.a();
    // The action and the version bump are made under the same lock that the render pass holds, so
    // a pass sees either both or neither.
    synchronized (this) {
      action.run();
      version++;
    }

    // Called after the lock is released.
    mapCore.m();
  }

  /**
   * Sets the camera listener. Any previously set listener is replaced.
   *
   * <p>This listener can't be used to modify the map Camera position.
   *
   * @param listener the camera listener.
   */
  public final void setListener(@NonNull d listener) {
    uiThreadChecker.a();
    this.listener = listener;
  }

  /**
   * Copies the render thread camera state to the UI thread camera state.
   *
   * <p>Returns false, without copying, when the state has been changed since the given version.
   * This identifies outdated end frame callbacks.
   */
  private final boolean copyRenderStateIfCurrent(long prevVersion) {
    uiThreadChecker.a();
    if (this.version != prevVersion) {
      return false;
    }
    uiThreadState.a(renderThreadState);
    return true;
  }

  /** @return The camera state that UI thread is working on. */
  public final y_2 getUiThreadState() {
    uiThreadChecker.a();
    return uiThreadState;
  }

  @Override
  public final int a(@NonNull com.google.android.libraries.navigation.internal.rm.w_2 camera) {
    r_2.a(camera, "Null camera onAnimate");
    synchronized (this) {
      // When the UI thread state has changed since the last pass, seed the render thread state from it.
      if (lastVersion != version) {
        renderThreadState.a(
            uiThreadState.d(), uiThreadState.e());
        renderThreadState.a(uiThreadState.j());
      }
      lastVersion = version;
      endFrameState.a();
      cameraSourceController.a(
          endFrameState, renderThreadState);
      renderThreadState.a(
          endFrameState.d,
          endFrameState.e);

      // A copy is sent because endFrameState is reused and changed on the next pass.
      dispatchEndFrame(
          new l_2(endFrameState));
      cameraSourceController.b();
    }
    // Returns 0 when the source controller's d() is true, otherwise 6.
    return cameraSourceController.d() ? 0 : 6;
  }

  public final void resetStates() {
    uiThreadChecker.b();
    // The render state is reset here at once; the UI state is reset later on the UI executor,
    // after being resized to the current view size.
    renderThreadState.k();

    uiThreadExecutor.execute(
        () -> {
          uiThreadChecker.a();
          View mapView = mapCore.a();
          uiThreadState.a(mapView.getWidth(), mapView.getHeight());
          uiThreadState.k();
        });
  }
}
