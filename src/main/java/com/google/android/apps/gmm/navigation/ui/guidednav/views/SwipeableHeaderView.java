/*
 * Extends an arrow view pager so that, while the first page is shown and swiping is enabled, a
 * horizontal drag moves the whole view, and releasing it animates the view either back to rest or
 * fully off screen. dispatchTouchEvent follows one active pointer and starts a swipe once the drag
 * passes the paging touch slop in the layout's forward direction. On release, the target comes
 * from a pending fling direction or else from the swiped fraction of the screen width.
 * createAnimator moves translationX between fractions and, when swiping is enabled, attaches a
 * SwipeAnimatorListener.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.cx;
import com.google.android.libraries.navigation.internal.curvular.db_2;
import com.google.android.libraries.navigation.internal.qm.aa_2;

/**
 * A header pager whose first page can be swiped away horizontally.
 */
public class SwipeableHeaderView extends ArrowViewPager {

  /**
   * Shared binder passed by bindSwipeListener and bindDuration.
   */
  private static final cx defaultBinding =
      new SwipeableHeaderViewBinder();
  private final Context context;
  private final GestureDetector gestureDetector;
  private final GestureDetector.OnGestureListener gestureListener;
  /**
   * Set through armViewAnimator. When it is not null at a touch down, it is canceled and the drag
   * continues from the current translation.
   */
  private Animator runningAnimator;

  private int touchSlop;
  /**
   * Display width in pixels, refreshed on configuration change. It is the distance of a full swipe
   * and the divisor of every swipe fraction.
   */
  private int screenWidth;
  private boolean swipeEnabled = false;
  public SwipeListener swipeListener;
  private long animationDuration;

  /**
   * Touch x where the swipe began, shifted by any existing translation, so that translation always
   * equals x minus downX.
   */
  private float downX;
  private boolean swiping;
  private int activePointerId = MotionEvent.INVALID_POINTER_ID;
  /**
   * Target set by a fling, or through settlePendingState. Each touch down resets it to NONE.
   */
  private int pendingState = SwipeState.NONE;

  public SwipeableHeaderView(Context context, AttributeSet attr) {
    super(context, attr);
    this.context = context;
    gestureListener = new FlingGestureListener();
    // Gesture callbacks are delivered through a handler on the main looper.
    gestureDetector = new GestureDetector(context, gestureListener, createMainHandler());
    initFromContext(context);
  }

  public interface SwipeListener {

    void onSwipeStart();

    void onSwipeEnd();
  }

  /** Target states of a swipe animation. */
  public static final class SwipeState {
    public static final int NONE = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    private static final int[] values = createValues();
    private static int[] createValues() {
      return new int[] { NONE, LEFT, RIGHT };
    }
  }

  public SwipeableHeaderView(Context context, AttributeSet attr, int defStyle) {
    super(context, attr, defStyle);
    this.context = context;
    gestureListener = new FlingGestureListener();
    gestureDetector = new GestureDetector(context, gestureListener, createMainHandler());
    initFromContext(context);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Pages other than the first, a blocked swipe or disabled swiping all fall back to the pager's
    // normal touch handling.
    if (viewPager.getCurrentItem() != 0 || swipeBlocked || !swipeEnabled) {
      return super.dispatchTouchEvent(ev);
    }

    // A translation against the swipe direction, such as a leftward offset in a left-to-right
    // layout, is reset to zero and the gesture goes to the pager.
    if (isOverscrolled()) {
      swiping = false;
      setTranslationX(0);
      return super.dispatchTouchEvent(ev);
    }

    // Adding the translation keeps x in the parent's frame while the view itself moves. Without
    // it, each move would shift the coordinates of the next one.
    ev.offsetLocation(getTranslationX(), getTranslationY());
    gestureDetector.onTouchEvent(ev);

    int pointerId = ev.getPointerId(ev.getActionIndex());

    if (activePointerId != MotionEvent.INVALID_POINTER_ID
        && pointerId != activePointerId
        && ev.getActionMasked() != MotionEvent.ACTION_CANCEL) {
      // Consume events from pointers other than the active one.
      return true;
    }

    float x = ev.getX(ev.findPointerIndex(pointerId));
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
        activePointerId = pointerId;
        pendingState = SwipeState.NONE;
        downX = x;
        swiping = false;
        // A touch during an animation grabs the view. For example, with translation 120 and a
        // touch at x 300, downX becomes 180, so the next move keeps the view where it stopped.
        if (runningAnimator != null) {
          runningAnimator.cancel();
          downX -= getTranslationX();
          swiping = true;
          return true;
        }
        return super.dispatchTouchEvent(ev);
      case MotionEvent.ACTION_MOVE:
        // Only a drag past the slop in the forward direction starts a swipe. Until one starts, the
        // pager receives the moves.
        if (!swiping && isPastTouchSlop(x)) {
          swiping = true;
          activePointerId = pointerId;
        }
        if (swiping) {
          setTranslationX(x - downX);
          return true;
        }
        return super.dispatchTouchEvent(ev);
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_UP:
        if (swiping) {
          swiping = false;
          activePointerId = MotionEvent.INVALID_POINTER_ID;
          // For example, a 400-pixel forward drag on a 1080-pixel display gives a fraction of
          // about 0.37, which stateForFraction turns into RIGHT.
          float fraction = computeSwipeFraction(x, downX);
          // A fling seen during this gesture takes priority over the distance rule.
          if (pendingState != SwipeState.NONE) {
            animateSettle(fraction, pendingState);
            return true;
          }
          int state = stateForFraction(fraction);
          animateToState(fraction, state);
          return true;
        }
        return super.dispatchTouchEvent(ev);
      case MotionEvent.ACTION_CANCEL:
        // A canceled swipe always animates back to the resting position.
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (swiping) {
          swiping = false;
          animateToState(computeSwipeFraction(getTranslationX(), 0), SwipeState.LEFT);
        }
        return super.dispatchTouchEvent(ev);
      default:
        return super.dispatchTouchEvent(ev);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Slop and screen width depend on the configuration; a rotation, for example, changes
    // widthPixels.
    initFromContext(context);
  }

  @Override
  public void onVisibilityChanged(View changedView, int visibility) {
    // When this view becomes visible, animate it back to its resting position.
    if (changedView == this && visibility == VISIBLE) {
      swiping = false;
      activePointerId = MotionEvent.INVALID_POINTER_ID;
      // The current translation becomes the start fraction, so the return animation's length
      // scales with the distance remaining.
      float fraction = computeSwipeFraction(getTranslationX(), 0);
      animateToState(fraction, SwipeState.LEFT);
    }
  }

  // Whether the view is translated against the swipe direction of the current layout direction.
  private boolean isOverscrolled() {
    return isLayoutRtl() ? getTranslationX() > 0 : getTranslationX() < 0;
  }

  private boolean isLayoutRtl() {
    return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
  }

  /** Enables swipe handling. */
  public final boolean setSwipeEnabled(Boolean enabled) {
    swipeEnabled = enabled;
    return true;
  }

  /** Duration of a full swipe animation. */
  public final boolean setAnimationDuration(Long duration) {
    // Length of an animation across the full width. Shorter distances get a proportional share of
    // it in createAnimator.
    animationDuration = duration;
    return true;
  }

  /**
   * Stores the animator that the next touch down cancels.
   */
  public static void armViewAnimator(SwipeableHeaderView swipeableHeaderView, Animator animator) {
    swipeableHeaderView.runningAnimator = animator;
  }

  /**
   * Sets the target that the next release settles to, instead of the one the fraction rule would
   * choose.
   */
  public static void settlePendingState(SwipeableHeaderView swipeableHeaderView, int state) {
    swipeableHeaderView.pendingState = state;
  }

  public static SwipeListener getSwipeListener(
      com.google.android.apps.gmm.navigation.ui.guidednav.views.SwipeableHeaderView swipeableHeaderView) {
    return swipeableHeaderView.swipeListener;
  }

  public static boolean isRtl(SwipeableHeaderView swipeableHeaderView) {
    return swipeableHeaderView.isLayoutRtl();
  }

  /**
   * Binds the listener to the ON_HEADER_SWIPE_LISTENER key through the shared binder.
   */
  public static <T extends cq> aa_2<T> bindSwipeListener(
      db_2<T, SwipeListener> property) {
    return ca_2.a(
        com.google.android.libraries.navigation.internal.bf.d.ON_HEADER_SWIPE_LISTENER,
        property, defaultBinding);
  }

  public static <T extends cq> aa_2<T> bindDuration(
      Long duration) {
    return ca_2.a(com.google.android.libraries.navigation.internal.bf.d.DURATION, duration,
        defaultBinding);
  }

  /**
   * Collects property bindings for this view class into one qm.f_2.
   */
  @SafeVarargs
  public static <T extends cq> com.google.android.libraries.navigation.internal.qm.h_2<T> bindAll(
      com.google.android.libraries.navigation.internal.qm.k<T>... properties) {
    return new com.google.android.libraries.navigation.internal.qm.f_2<>(
        SwipeableHeaderView.class, properties);
  }

  private boolean isPastTouchSlop(float x) {
    // In right-to-left layouts the forward drag is toward smaller x, so the difference is
    // reversed.
    return isLayoutRtl() ? downX - x > touchSlop : x - downX > touchSlop;
  }

  private final float computeSwipeFraction(float rawX, float refRawX) {
    // A positive fraction means forward progress in either layout direction. For right-to-left
    // layouts, the current and reference positions swap places.
    return (isLayoutRtl() ? refRawX - rawX : rawX - refRawX) / screenWidth;
  }

  /** Picks the target state for a released swipe from the swiped fraction. */
  private static int stateForFraction(float fraction) {
    // A forward swipe of more than 0.3 of the width completes the swipe. Anything less, including
    // a backward drag, returns to rest.
    return fraction > 0.3F ? SwipeState.RIGHT : SwipeState.LEFT;
  }

  private void animateToState(float fraction, int state) {
    // A return to rest eases out, while leaving the screen accelerates toward the edge.
    Interpolator interpolator =
        state == SwipeState.LEFT
            ? new FastOutSlowInInterpolator()
            : new FastOutLinearInInterpolator();
    createAnimator(fraction, state, interpolator).start();
  }

  private void animateSettle(float fraction, int state) {
    // Settling after a fling starts linearly rather than accelerating from rest.
    Interpolator interpolator =
        state == SwipeState.LEFT
            ? new LinearOutSlowInInterpolator()
            : new LinearInterpolator();
    createAnimator(fraction, state, interpolator).start();
  }

  private Animator createAnimator(
      float startFraction, int state, Interpolator interpolator) {
    // NONE returns an animator that has no values and no listeners.
    if (state == SwipeState.NONE) {
      return ValueAnimator.ofFloat();
    }
    // LEFT ends at fraction 0, the resting position, and RIGHT ends at 1, one full screen width
    // off in the forward direction.
    float endFraction = state == SwipeState.LEFT ? 0 : 1;
    ValueAnimator animator = ValueAnimator.ofFloat(startFraction, endFraction);
    animator.setInterpolator(interpolator);
    // Duration is proportional to the distance left to travel. Starting at 0.4 toward RIGHT with a
    // 300 ms duration gives 0.6 times 300, or 180 ms.
    animator.setDuration((long) (Math.abs(endFraction - startFraction) * animationDuration));
    float endTranslation = isLayoutRtl() ? -screenWidth : screenWidth;

    animator.addUpdateListener(
        updateListener ->
            setTranslationX((Float) updateListener.getAnimatedValue() * endTranslation));
    // Without swipe enabled, the animation only moves the view, and no SwipeAnimatorListener is
    // attached.
    if (swipeEnabled) {
      animator.addListener(new SwipeAnimatorListener(this, endFraction, endTranslation, state));
    }
    return animator;
  }

  private static Handler createMainHandler() {
    return new Handler(Looper.getMainLooper());
  }

  public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // Mostly vertical flings are ignored. Returning false in both paths leaves the release to
      // dispatchTouchEvent.
      if (Math.abs(velocityX) <= Math.abs(velocityY)) {
        return false;
      }
      // Remember the fling direction so that releasing the swipe animates toward it.
      if (isLayoutRtl()) {
        pendingState = velocityX > 0 ? SwipeState.LEFT : SwipeState.RIGHT;
      } else {
        pendingState = velocityX < 0 ? SwipeState.LEFT : SwipeState.RIGHT;
      }
      return false;
    }
  }

  private void initFromContext(Context context) {
    // The width is that of the whole display, not of this view, so swipe fractions are relative to
    // the display.
    touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    screenWidth = metrics.widthPixels;
  }
}
