/*
 * Recognizes a two-finger tap: classify finds the first and last samples with exactly two pointers
 * and accepts only when they are close in time and neither pointer moved beyond the slop. The
 * recognizer reports itself as discrete and exclusive and as blocking others, and
 * AngleGestureRecognizer rejects whenever a blocking recognizer is in its list. Events go to the
 * context's two-finger tap callbacks.
 */
package com.google.android.libraries.navigation.internal.gesture;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public final class TapRecognizer extends BaseGestureRecognizer {
    /**
     * The slop is stored squared so the movement test can compare squared distances without a
     * square root.
     */
    private final float maxDistanceSquared;

    public TapRecognizer(GestureContext context, float minDistance, float maxDistance, float slop) {
        super(context, minDistance, maxDistance);
        this.maxDistanceSquared = slop * slop;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final int classify(long clockMillis, LinkedList history, List recognizers, StringBuilder trackingLine) {
        TouchSample start = null;
        // Samples with any pointer count other than two are skipped; if none has exactly two, both
        // searches come up empty and the tap is rejected.
        Iterator it = history.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TouchSample candidate = (TouchSample) it.next();
            if (candidate.pointerCount == 2) {
                start = candidate;
                break;
            }
        }
        TouchSample end = null;
        ListIterator it2 = history.listIterator(history.size());
        while (true) {
            if (!it2.hasPrevious()) {
                break;
            }
            TouchSample candidate2 = (TouchSample) it2.previous();
            if (candidate2.pointerCount == 2) {
                end = candidate2;
                break;
            }
        }
        if (start == null || end == null) {
            return Decision.REJECT;
        }
        // Measured as the last two-pointer sample time minus the first two-pointer sample time.
        long duration = end.time - start.time;
        // Only durations over 300 reject, so exactly 300 still passes.
        if (duration > 300) {
            return Decision.REJECT;
        }
        // Largest squared movement of either pointer between the first and last two-pointer samples.
        float dx0 = end.getX(0) - start.getX(0);
        float dy0 = end.getY(0) - start.getY(0);
        float dsq0 = (dx0 * dx0) + (dy0 * dy0);
        float dx1 = end.getX(1) - start.getX(1);
        float dy1 = end.getY(1) - start.getY(1);
        float dsq1 = (dx1 * dx1) + (dy1 * dy1);
        float maxDistanceSeen = Math.max(dsq0, dsq1);
        // Example: a slop of 10 gives a limit of 100; pointer 0 moving by (6,8) gives 100, which
        // is not greater, so the tap is accepted.
        if (maxDistanceSeen > this.maxDistanceSquared) {
            return Decision.REJECT;
        }
        return Decision.ACCEPT;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final boolean isDiscrete() {
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final void onGesture(TouchEvent event) {
        context.onTwoFingerTap(event, true);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final boolean blocksOthers() {
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final boolean isExclusive() {
        return true;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final boolean canStart(TouchEvent event) {
        return context.onTwoFingerTapStart(event, true);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final boolean canEnd(TouchEvent event) {
        return context.onTwoFingerTapEnd(event, true);
    }
}
