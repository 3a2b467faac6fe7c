/*
 * Caches one window visible display frame per view and keeps the tracker in that view's tag. The
 * cache is emptied when the view detaches, so the next copyFrame reads the frame again.
 */
package com.google.android.libraries.navigation.internal.visibility;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.viewres.ViewIds;

import java.lang.ref.WeakReference;

/**
 * Caches the window's visible display frame and clears it when the view
 * passed in is detached.
 */
public final class WindowFrameTracker implements View.OnAttachStateChangeListener
{
  @VisibleForTesting
  private static final int tagKey = ViewIds.visible_frame_id;

  private final Rect frame = new Rect();
  private final int[] offset = new int[2];
  private final WeakReference<View> viewRef;

  private WindowFrameTracker(View view)
  {
    this.viewRef = new WeakReference<>(view);
  }

  /**
   * Static synchronized, so concurrent obtain calls are serialized while checking the tag and
   * registering a new tracker.
   */
  public static synchronized WindowFrameTracker obtain(View v)
  {
    Object tag = v.getTag(tagKey);
    if (tag instanceof WindowFrameTracker) {
      return (WindowFrameTracker) tag;
    }
    WindowFrameTracker tracker = new WindowFrameTracker(v);
    tracker.register();
    return tracker;
  }

  @Override
  public void onViewAttachedToWindow(View v)
  {
    // Intentionally blank. The frame is invalidated on detach.
  }

  @Override
  public void onViewDetachedFromWindow(View v)
  {
    // copyFrame reads and fills the frame under the same lock.
    synchronized (frame) {
      frame.setEmpty();
    }
  }

  public void copyFrame(Rect displayRect)
  {
    synchronized (frame) {
      // An empty frame means nothing is cached, so a frame that is itself empty is recalculated on
      // every call.
      if (!frame.isEmpty()) {
        displayRect.set(frame);
        return;
      }

      // Not cached: calculate and cache.
      View view = viewRef.get();
      if (view == null) {
        // The view has been collected, so the empty frame is copied out as is.
        displayRect.set(frame);
        return;
      }

      // Calculate.
      view.getWindowVisibleDisplayFrame(frame);
      displayRect.set(frame);
    }
  }

  private void register()
  {
    View view = viewRef.get();
    // The view is held weakly and may already be gone; in that case the tracker is neither tagged
    // nor listening.
    if (view == null) {
      return;
    }
    view.setTag(tagKey, this);
    view.addOnAttachStateChangeListener(this);
  }
}
