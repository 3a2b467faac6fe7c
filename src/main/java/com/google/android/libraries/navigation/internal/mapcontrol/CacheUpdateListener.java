/*
 * Runs, on each route update, the runnables queued since the last update and refreshes the cached
 * overlays. Both steps run outside the shared lock: queued runnables are moved into a run list,
 * and the overlay list is swapped for a spare. Overlays added during the pass land in the emptied
 * list and are merged back afterwards. Disposed overlays are dropped, and the others get tryUpdate
 * with the owner's camera, viewport, renderer and clock only if an invalidation was flagged.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.rendering.MapModel;
import com.google.android.libraries.navigation.internal.styledline.GestureHandler;
import com.google.android.libraries.navigation.internal.styledline.RouteListener;

import java.util.List;

// Performs processing of pending updates, accumulated processes
// since the last update.
final class CacheUpdateListener implements RouteListener {

  private final OverlayCache.UpdateState state;

  @Override
  public final void onUpdate(MapModel currentMapModel, GestureHandler currentGestureHandler) {
    // getAndSet reads and clears the flag in one step, so an invalidation raised after this point
    // stays set for the next update.
    boolean signalInvalidations = state.invalidated.getAndSet(false);
    synchronized (state.lock) {
      state.runnables.clear();
      state.runnables.addAll(state.pendingRunnables);
      state.pendingRunnables.clear();
      // Swap so the scan owns the current overlays while other threads add to the emptied list.
      List<CachedOverlay> tmp = state.overlays;
      state.overlays = state.workingOverlays;
      state.workingOverlays = tmp;
      state.overlays.clear();
    }

    for (Runnable runnable : state.runnables) {
      runnable.run();
    }

    // Walks backwards so that remove(i) never shifts an index still to be visited.
    for (int i = state.workingOverlays.size() - 1; i >= 0; i--) {
      if (state.workingOverlays.get(i).isDisposed()) {
        state.workingOverlays.remove(i);
      } else {
        if (signalInvalidations) {
          state.workingOverlays.get(i).tryUpdate(Checks.checkNotNull(OverlayCache.getCamera(state.owner)),
              OverlayCache.getViewport(state.owner),
              OverlayCache.getRenderer(state.owner), OverlayCache.getClock(state.owner));
        }
      }
    }

    // Appends overlays added during the scan, then swaps back so overlays holds the full list and
    // the spare is empty.
    synchronized (state.lock) {
      state.workingOverlays.addAll(state.overlays);
      List<CachedOverlay> tmp = state.overlays;
      state.overlays = state.workingOverlays;
      state.workingOverlays = tmp;
      state.workingOverlays.clear();
    }
  }

  public CacheUpdateListener(OverlayCache.UpdateState state) {
    this.state = state;
  }
}
