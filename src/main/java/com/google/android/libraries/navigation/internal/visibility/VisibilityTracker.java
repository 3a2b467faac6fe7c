/*
 * Logs one impression event for a view the first time it shows on screen after an attach or a
 * getOrCreate call. On attach the tracker refreshes the display rect and registers as a pre-draw
 * listener. On each pre-draw, until an event is built, it checks logging state and bounds, builds
 * and attaches the event, then starts or cancels the builder's impression session depending on
 * whether the view meets the display. On detach it cancels the session and clears the attached
 * event.
 */
package com.google.android.libraries.navigation.internal.visibility;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.clientinfo.RouteStepsProto;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.impression.Measurement;
import com.google.android.libraries.navigation.internal.ms.EventBuilder;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.logging.LogEvent;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.logging2.ViewTags;
import com.google.android.libraries.navigation.internal.res.ResourceIds;
import com.google.android.libraries.navigation.internal.session.ImpressionSession;
import com.google.android.libraries.navigation.internal.session.ImpressionTracker;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Tracks impressions for the given view.
 */
public final class VisibilityTracker
  implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnPreDrawListener
{
  /**
   * Creates and removes trackers for views as they are attached and detached.
   */
  public static class VisibilityTrackerFactory implements ViewWrapper
  {
    public VisibilityTrackerFactory(PropertyHelper helper, EventLogger provider,
                                    ClientFactory clientFactory, Executor executor)
    {
      this.provider = provider;
      this.helper = helper;
    }

    /**
     * This method uses {@link VisibilityTracker#viewTagKey} so don't use that key for other purposes.
     * @deprecated use {@link ViewWrapper}
     */
    @Deprecated
    public final VisibilityTracker getOrCreate(View view)
    {
      // There is one tracker per view, stored under viewTagKey; getOrCreate and detach both read
      // that tag.
      VisibilityTracker tracker = (VisibilityTracker) view.getTag(viewTagKey);
      if (tracker == null) {
        tracker = new VisibilityTracker(view, provider, /*useRootView=*/false);
        view.setTag(viewTagKey, tracker);
        view.addOnAttachStateChangeListener(tracker);
        // A listener added to an already attached view is not told about that earlier attach, so
        // the attach is replayed here to register the pre-draw listener.
        if (ViewCompat.isAttachedToWindow(view)) {
          tracker.onViewAttachedToWindow(view);
        }
      }
      // This runs for new and existing trackers alike, so every call lets the next visible
      // pre-draw build and attach a fresh event.
      resetDrawFlag(tracker, /*force=*/false);
      return tracker;
    }

    @Override
    public final void onAttach(View v)
    {
      getOrCreate(v);
    }

    @Override
    public final void onDetach(View v)
    {
      detach(v);
    }

    private final PropertyHelper helper;
    private final EventLogger provider;
  }

  public static final int viewTagKey = ResourceIds.visibility_tag_id;

  private final boolean useRootView;
  private final View view;
  private final EventLogger provider;

  private final ViewBounds bounds = new ViewBounds();

  /**
   * Set to true once an event is built for the current attach; it blocks further builds until
   * attach or resetDrawFlag clears it.
   */
  private boolean drawn;
  /**
   * Holds the builder of the running impression session weakly, so reset does nothing once that
   * builder has been collected.
   */
  private WeakReference<EventBuilder> callbackRef =
      new WeakReference<EventBuilder>(null);
  /**
   * Holds the measurement of the last tracked impression, which the next build compares against to
   * decide whether to cancel the old session.
   */
  private Optional<Measurement> lastState = (Optional<Measurement>) (Optional) Absent.INSTANCE;

  public VisibilityTracker(View view, EventLogger provider, boolean useRootView)
  {
    this.useRootView = useRootView;
    this.view = view;
    this.provider = provider;
  }

  /**
   * Use {@link ViewWrapper} instead.
   */
  @Deprecated
  public static void detach(View view)
  {
    VisibilityTracker existingTracker = (VisibilityTracker) view.getTag(viewTagKey);
    if (existingTracker != null) {
      view.setTag(viewTagKey, null);
      existingTracker.reset();
      ViewTags.attachEvent(view, null);
      view.removeOnAttachStateChangeListener(existingTracker);
    }
  }

  @Override
  public void onGlobalLayout()
  {
    // Intentionally blank. The work is done in onPreDraw.
  }

  private boolean isViewVisible()
  {
    // Validate we have the necessary logging state.
    GeoPoint loggingState = ViewTags.getLoggingState(view);
    if (loggingState == null || loggingState.equals(GeoPoint.EMPTY)) {
      return false;
    }
    int width = view.getWidth();
    int height = view.getHeight();
    // Zero size rejects only elements whose visibility is VISIBILITY_VISIBLE; other elements go
    // straight on to the bounds test.
    if (loggingState.visibility.getVisibility() == RouteStepsProto.Element.Visibility.VISIBILITY_VISIBLE
        && (width == 0 || height == 0)) {
      return false;
    }
    bounds.updateViewRect(view);
    return bounds.isViewRectVisible();
  }

  @Override
  public boolean onPreDraw()
  {
    // Always returns true, because returning false would cancel drawing for this frame.
    if (drawn || !isViewVisible()) {
      return true;
    }

    EventBuilder builder = provider.createBuilder(view);
    LogEvent pendingEvent = builder.build(view);

    // Attach the built event to the view.
    ViewTags.attachEvent(view, pendingEvent);

    // This is set before the session checks, so a view with no session or measurement still builds
    // its event only once per attach.
    drawn = true;
    ImpressionSession session = builder.getImpressionSession();
    if (session == null) {
      return true;
    }

    // Impressions cannot be tracked without a measurement.
    Measurement measurement = pendingEvent.measurement;
    if (measurement == null) {
      return true;
    }
    Optional<Measurement> state = Optional.of(measurement);
    // If a prior measurement A differs from a new measurement B, A's session is cancelled before B
    // is tracked; an equal measurement skips the cancel.
    if (lastState.isPresent() && !lastState.equals(state)) {
      reset();
    }
    lastState = state;
    callbackRef = new WeakReference<>(builder);
    // Passes the view rect and its visible part to ImpressionTracker and starts the session when
    // they overlap; otherwise the session is cancelled.
    if (bounds.computeIntersection()) {
      ImpressionTracker.trackVisibility(bounds.viewRect, bounds.intersection);
      session.start();
    } else {
      session.cancel();
    }
    return true;
  }

  @Override
  public void onViewAttachedToWindow(View v)
  {
    // Refresh the display bounds on every attach.
    drawn = false;
    // The display rect is read again on every attach, because the window or display may differ
    // from the previous one.
    bounds.updateDisplayRect(v, useRootView);
    v.getViewTreeObserver().addOnPreDrawListener(this);
  }

  @Override
  public void onViewDetachedFromWindow(View v)
  {
    v.getViewTreeObserver().removeOnPreDrawListener(this);
    reset();

    ViewTags.attachEvent(view, null);
  }

  private void reset()
  {
    EventBuilder builder = callbackRef.get();
    Measurement state = lastState.orNull();
    if (builder != null && state != null) {
      ImpressionSession session = builder.getImpressionSession();
      if (session != null) {
        session.cancel();
      }
      callbackRef.clear();
      lastState = (Optional<Measurement>) (Optional) Absent.INSTANCE;
    }
  }

  public static void resetDrawFlag(VisibilityTracker tracker, boolean force)
  {
    tracker.drawn = false;
  }
}
