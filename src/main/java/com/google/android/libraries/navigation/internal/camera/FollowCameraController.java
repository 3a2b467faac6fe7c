package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.rm.ac_2;
import com.google.android.libraries.navigation.internal.rm.v_2;
import com.google.android.libraries.navigation.internal.rm.w_2;
import com.google.android.libraries.navigation.internal.ro.g_2;
import com.google.android.libraries.navigation.internal.ro.i_2;

/**
 * A camera animation that follows the camera supplied by its host: it first settles into that
 * camera with a pair of animators and afterwards eases toward it on every frame.
 */
public class FollowCameraController implements com.google.android.libraries.navigation.internal.rn.d {
  /**
   * The animation starts ACTIVE while settling, becomes FINISHED once the animators are done, and
   * starts DISABLED when begun while suspended, which snaps once and then also moves to FINISHED.
   */
  public static final class AnimationState {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DISABLED = 2;
    public static final int STATE_FINISHED = 3;

    // @formatter:off
    private static final int[] STATES = new int[] {
      STATE_ACTIVE,
      STATE_DISABLED,
      STATE_FINISHED
    }; // @formatter:on

  }

  private static final com.google.android.libraries.navigation.internal.aai.d logger =
      com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/fc/l");
  private final CameraHost delegate;

  private final com.google.android.libraries.navigation.internal.lg.a_2 clock;
  private final w_2 cameraSource;
  private final e eventBus;
  // Camera state derived from the host's camera and the overlay.
  private final com.google.android.libraries.navigation.internal.ro.c_2 current =
      com.google.android.libraries.navigation.internal.ro.a_2.c();
  // Camera state reported for the current frame.
  private final com.google.android.libraries.navigation.internal.ro.c_2 target =
      com.google.android.libraries.navigation.internal.ro.a_2.c();
  // Guards the state shared between begin() and advance().
  private final Object lock = new Object();
  // The (logical) state of the animation, one of AnimationState's values.
  private int animationState;
  // Whether the host supplied a valid camera.
  private boolean hasCamera = false;
  // The time of the previous frame, or of the start of the animation.
  private long lastTimeMillis;
  // The last camera supplied by the host.
  private z_2 lastCamera;
  // The overlay applied to the host's camera, if any.
  private g_2 overlay;
  // If non-null, smooths the value passed to the overlay.
  private RateLimiter rateLimiter;
  // Animators used while settling into the host's camera.
  private ac_2 secondaryAnimator;
  private v_2 primaryAnimator;
  // Bitmask of the active handoff flags.
  private int targetMask;
  private boolean suspended;

  public FollowCameraController(
      com.google.android.libraries.navigation.internal.lg.a_2 clock,
      w_2 cameraSource,
      e eventBus,
      CameraHost delegate) {
    this.clock = az.a(clock);
    this.cameraSource = az.a(cameraSource);
    this.eventBus = az.a(eventBus);
    this.delegate = az.a(delegate);
  }

  /** Returns target, shifted by a full turn if that brings it closer to current. */
  private static float nearestAngle(float current, float target) {
    // Compares the direct gap with the gap the other way round the circle. For example, current
    // 350 and target 10 gives a gap of 340 against 20, so the target comes back as 370.
    if (Math.abs(target - current) < 360.0F - Math.abs(target - current)) {
      return target;
    } else if (target < current) {
      return target + 360.0F;
    } else {
      return target - 360.0F;
    }
  }

  // Attempts to settle into our destination state.
  private final int settle(long nowMillis) {
    az.a(primaryAnimator);
    az.a(secondaryAnimator);
    // Both animators are stepped before either writes into target, and the OR of their results is
    // zero only when neither has anything left to do.
    int result = primaryAnimator.a(nowMillis);
    result |= secondaryAnimator.a(nowMillis);
    primaryAnimator.a(target);
    secondaryAnimator.a(target);
    // Only once both animators report nothing left does the state move to FINISHED, and FINISH is
    // posted at most once per begin because the animators are then cleared.
    if (result == 0) {
      animationState = AnimationState.STATE_FINISHED;
      // The animators are no longer needed once the destination is reached.
      primaryAnimator = null;
      secondaryAnimator = null;
      eventBus.a(com.google.android.libraries.navigation.internal.ff.b_2.FINISH);
    }

    // The result is the same nonzero value whether or not settling finished on this frame.
    return 6;
  }

  /**
   * Refresh the cached camera (guarded by lock).
   */
  private final void refreshCamera() {
    // The host fills a fresh camera outside the lock, and only the copy and the validity flag are
    // published under it.
    z_2 camera = new z_2();
    boolean has = delegate.applyCamera(camera);
    synchronized (lock) {
      hasCamera = has;
      lastCamera = new z_2(camera);
    }
  }

  @Override
  public int a(long nowMillis) {
    // With the map mode OFF the frame does nothing and leaves every field untouched.
    if (delegate.getMapMode() == com.google.android.libraries.navigation.internal.ta.a_2.OFF) {
      return 0;
    }

    refreshCamera();

    boolean has;
    synchronized (lock) {
      has = hasCamera;
    }
    // Without a valid camera no target can be computed.
    if (!has) {
      // The method returns before lastTimeMillis is updated, so the first eased frame after the
      // camera comes back sees the whole gap as elapsed time.
      delegate.resetAnimation();
      return 0;
    }

    boolean isModeA =
        delegate.getMode() == com.google.android.libraries.navigation.internal.fd.a_2.a;
    boolean isCompass =
        delegate.getMapMode() == com.google.android.libraries.navigation.internal.ta.a_2.COMPASS;
    int causes = 0;
    float zoom = delegate.getZoom();
    synchronized (lock) {
      switch (animationState) {
        case AnimationState.STATE_ACTIVE:
          causes = settle(nowMillis);
          break;
        case AnimationState.STATE_DISABLED:
          causes = applyInstant(isCompass, zoom);
          break;
        case AnimationState.STATE_FINISHED:
          causes =
              applyEased(isCompass, zoom, isModeA, nowMillis);
          break;
        default:
          com.google.android.libraries.navigation.internal.lg.o_2.b("unhandled animation mode");
          break;
      }
    }

    // The next eased frame measures its elapsed time from here, and this write happens outside the
    // lock.
    lastTimeMillis = nowMillis;

    return causes;
  }

  /**
   * Updates the current state from the host's camera and the overlay (guarded by lock).
   */
  private final void updateTarget(boolean isCompass, float zoom) {
    // Nothing to do without a camera.
    if (!hasCamera) {
      return;
    }

    // If we have an overlay then we apply that first.
    if (overlay != null) {
      // The overlay gets the smoothed zoom when a rate limiter is set, and the raw zoom otherwise.
      current.a(overlay.a(lastCamera.d0(), rateLimiter == null ? zoom : rateLimiter.smooth(zoom)));
      // Otherwise take the host's camera directly.
    } else {
      current.a(lastCamera);
      if (isCompass) {
        // Only the compass mode without an overlay replaces the camera's e field with the host
        // zoom.
        current.e = zoom;
      }
    }
  }

  /**
   * Snap directly to the passed-in values (guarded by lock).
   */
  private final int applyInstant(boolean isCompass, float zoom) {
    updateTarget(isCompass, zoom);
    target.a(current);
    // A single snap is enough, so later frames continue in the eased state.
    animationState = AnimationState.STATE_FINISHED;
    return 6;
  }

  /**
   * Smoothly transition between the current and next states.
   */
  private final int applyEased(
      boolean isCompass, float zoom, boolean isModeA, long nowMillis) {
    updateTarget(isCompass, zoom);

    // Easing factor for the time elapsed since the previous frame.
    float alpha = (float) (1.0 - Math.exp(-(double) (nowMillis - lastTimeMillis) / 500.0));

    com.google.android.libraries.navigation.internal.ro.a_2 cs = cameraSource.t();

    // The target starts as the host's camera, and each field below then replaces one component
    // with an eased value.
    target.a(lastCamera);

    // In compass mode outside mode A the bearing is taken as is; otherwise ease toward it.
    if (isCompass && !isModeA) {
      target.e = current.e;
    } else {
      // The angle is unwrapped first so that easing takes the short way round. For example, going
      // from 350 to 10 moves through 360 rather than back through 180.
      float nearestAngle = nearestAngle(cs.l, current.e);
      target.e = androidx.appcompat.graphics.drawable.a_2.b(nearestAngle, cs.l, alpha, cs.l);
    }

    float currentTilt = current.c;
    // Snap the tilt when it is already close.
    if (Math.abs(currentTilt - cs.j) < 0.05) {
      target.c = currentTilt;
    } else {
      target.c = androidx.appcompat.graphics.drawable.a_2.b(currentTilt, cs.j, alpha, cs.j);
    }

    target.d_3 = androidx.appcompat.graphics.drawable.a_2.b(current.d_3, cs.k, alpha, cs.k);

    target.f = cs.m.a(current.f, alpha);

    // A return of 2 instead of 6 signals that, for the flags still held, the camera already
    // matches the target.
    if (cs.a(target, targetMask)) {
      // The camera already matches the target for the handoff mask.
      return 2;
    }

    return 6;
  }

  @Override
  public final long b() {
    // A value of -1 means the animation has no end time.
    return -1; // Never time out of animation.
  }

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.ro.b_2 event) {
    // Values are only reported for flags that are still held, and null is returned once a flag has
    // been handed off or was never requested.
    if (hasFlag(event)) {
      return target.a(event);
    }

    // Don't have a current value for the queried flag.
    return null;
  }

  @Override
  public final Object b(com.google.android.libraries.navigation.internal.ro.b_2 event) {
    return null;
  }

  @Override
  public final int a() {
    // Impose a minimum flag mask based on the current map mode.
    com.google.android.libraries.navigation.internal.ta.a_2 mapMode = delegate.getMapMode();
    int minFlags = 0;

    if (mapMode == com.google.android.libraries.navigation.internal.ta.a_2.TRACKING) {
      // The map modes other than TRACKING and COMPASS require no flags.
      minFlags = com.google.android.libraries.navigation.internal.ro.a_2.c;
    } else if (mapMode == com.google.android.libraries.navigation.internal.ta.a_2.COMPASS) {
      minFlags = com.google.android.libraries.navigation.internal.ro.a_2.c
          | com.google.android.libraries.navigation.internal.ro.a_2.f;
    }

    synchronized (lock) {
      // An active overlay replaces the mode's flags.
      if (overlay != null) {
        minFlags = com.google.android.libraries.navigation.internal.ro.a_2.g;
      }
    }
    return minFlags;
  }

  @Override
  public final void a(int flags) {
    // Taking the flag mask and the clock reading first lets the first eased frame measure from
    // this begin.
    targetMask = flags;

    lastTimeMillis = clock.a();

    current.a(cameraSource.t());
    target.a(cameraSource.t());

    refreshCamera();

    boolean isCompass =
        delegate.getMapMode() == com.google.android.libraries.navigation.internal.ta.a_2.COMPASS;
    float zoom = delegate.getZoom();

    synchronized (lock) {
      // When suspended, no animators are built, so the next frame snaps through applyInstant.
      if (suspended) {
        animationState = AnimationState.STATE_DISABLED;
        // Do not configure animators.
        primaryAnimator = null;
        secondaryAnimator = null;
        return;
      }
      animationState = AnimationState.STATE_ACTIVE;

      updateTarget(isCompass, zoom);

      com.google.android.libraries.navigation.internal.ro.a_2 cs = current.a();
      v_2 mPrimaryAnimator = new v_2(clock, cameraSource);
      primaryAnimator = mPrimaryAnimator;
      // Both animators run from the source's camera to the same destination, which is computed
      // once above.
      mPrimaryAnimator.a(cameraSource.t(), cs);
      primaryAnimator.a(com.google.android.libraries.navigation.internal.aa.c_2.a);
      primaryAnimator.a(primaryAnimator.a());

      ac_2 mSecondaryAnimator = new ac_2(clock);
      secondaryAnimator = mSecondaryAnimator;
      secondaryAnimator.a(cameraSource.t(), cs);
      secondaryAnimator.a(com.google.android.libraries.navigation.internal.aa.c_2.a);
      // The secondary animator takes its value from the primary one, so both finish together.
      secondaryAnimator.b(primaryAnimator.b());
      secondaryAnimator.a(secondaryAnimator.a());
    }
  }

  @Override
  public final void c() {
  }

  @Override
  public final void a(
      com.google.android.libraries.navigation.internal.rn.d nextAnimation,
      com.google.android.libraries.navigation.internal.ro.b_2 event) {
    // The flag being handed off is no longer ours.
    clearFlag(event);

    com.google.android.libraries.navigation.internal.ta.a_2 mapMode = delegate.getMapMode();

    // Nothing to do without another animation or while the map mode is off.
    if (nextAnimation == null
        || nextAnimation == this
        || mapMode == com.google.android.libraries.navigation.internal.ta.a_2.OFF) {
      return;
    }

    // The CANCEL event is posted only when the target point is handed off while settling was still
    // in progress.
    if (event == com.google.android.libraries.navigation.internal.ro.b_2.TARGET_POINT) {
      boolean canceled;
      synchronized (lock) {
        canceled = animationState == AnimationState.STATE_ACTIVE;
        if (canceled) {
          eventBus.a(com.google.android.libraries.navigation.internal.ff.b_2.CANCEL);
        }
      }

      // Tell the host whether the next animation is interactive.
      delegate.setLocked(nextAnimation.e());
    } else if (event == com.google.android.libraries.navigation.internal.ro.b_2.BEARING
        && mapMode != com.google.android.libraries.navigation.internal.ta.a_2.TRACKING) {
      // An interactive bearing change stops tracking.
      if (nextAnimation.e()) {
        delegate.stopTracking();
      }
    }
  }

  @Override
  public final boolean b(
      com.google.android.libraries.navigation.internal.rn.d nextAnimation,
      com.google.android.libraries.navigation.internal.ro.b_2 event) {
    return true;
  }

  @Override
  public final boolean e() {
    return false;
  }

  @Override
  public final boolean d() {
    return false;
  }

  /**
   * Clears a specific flag from the handoff mask
   */
  private final void clearFlag(com.google.android.libraries.navigation.internal.ro.b_2 event) {
    // Each event's f value is used as a bit index, so it must lie between 0 and 31.
    targetMask &= ~(1 << event.f);
  }

  /**
   * Return whether the flag of this event is set in the handoff mask.
   */
  private final boolean hasFlag(com.google.android.libraries.navigation.internal.ro.b_2 event) {
    return (targetMask & (1 << event.f)) != 0;
  }

  /**
   * Overrides the destination overlay.
   */
  public final boolean setOverlay(g_2 overlay, boolean suspend) {
    synchronized (lock) {
      i_2 oldToken = null;
      if (this.overlay != null && overlay != null) {
        oldToken = this.overlay.a;
      }
      i_2 newToken = null;
      if (overlay != null) {
        newToken = overlay.a;
      }

      // True when the old and new overlays share the same non-null token.
      boolean overlayChanged = oldToken != null && newToken != null && oldToken == newToken;

      this.overlay = overlay;
      boolean suspendStateChanged = this.suspended != suspend;
      this.suspended = suspend;

      int targetFlags = a();
      // The method reports true if suspension toggled, the overlay changed, or the held flags no
      // longer cover the flags now required.
      return suspendStateChanged || !overlayChanged || (targetMask & targetFlags) != targetFlags;
    }
  }

  /** If true, smooth the value passed to the overlay. */
  public final void setSmoothing(boolean releaseSpeedControlTweaks) {
    // The smoothing jumps when the gap exceeds 20 and otherwise moves by 0.25 per call.
    rateLimiter =
        releaseSpeedControlTweaks
            ? new RateLimiter(20.0F, 0.25F)
            : null;
  }

  /** Interface via which the controller talks to its host. */
  public interface CameraHost {
    void setLocked(boolean locked);

    com.google.android.libraries.navigation.internal.ta.a_2 getMapMode();

    void stopTracking();

    boolean applyCamera(z_2 into);

    float getZoom();

    int getMode();

    void resetAnimation();
  }

  /** Moves a value toward its input by a fixed step, jumping when the gap is large. */
  public static final class RateLimiter {
    // Gap above which the value jumps straight to the input.
    private final float jumpThreshold;

    private final float stepSize;

    // Current smoothed value.
    private float current = 0;

    private RateLimiter(float jumpThreshold, float stepSize) {
      this.jumpThreshold = jumpThreshold;
      this.stepSize = stepSize;
    }

    /** Moves the current value toward the input by at most one step. */
    public final float smooth(float locationMode) {
      // A gap larger than the threshold jumps at once. A gap no larger than one step leaves the
      // value unchanged, so it can stay off the input by up to 0.25.
      if (Math.abs(current - locationMode) > jumpThreshold) {
        current = locationMode;
      } else if (Math.abs(current - locationMode) > stepSize) {
        current = current > locationMode ? current - stepSize : current + stepSize;
      }
      return current;
    }
  }
}
