/*
 * Decides whether a multi-touch gesture is a rotation by comparing the first and last
 * multi-pointer samples in the touch history, and forwards events to the context's rotate
 * callbacks.
 */
package com.google.android.libraries.navigation.internal.gesture;

import java.util.LinkedList;
import java.util.List;

public final class AngleGestureRecognizer extends BaseGestureRecognizer {
    private static final float ANGLE_THRESHOLD = (float) Math.toRadians(5.0d);
    /**
     * This doubled threshold applies whenever the recognizer list is non-empty, so the turn must
     * be larger to be accepted.
     */
    private static final float WIDE_ANGLE_THRESHOLD = ANGLE_THRESHOLD * 2.0f;
    public boolean enabled = true;

    public AngleGestureRecognizer(GestureContext context, float minDistance, float maxDistance) {
        super(context, minDistance, maxDistance);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final int classify(long clockMillis, LinkedList history, List recognizers, StringBuilder trackingLine) {
        int count = recognizers.size();
        for (int i = 0; i < count; i++) {
            if (((BaseGestureRecognizer) recognizers.get(i)).blocksOthers()) {
                return Decision.REJECT;
            }
        }
        if (history.size() < 3) {
            return Decision.PENDING;
        }
        TouchSample first = null;
        int count2 = history.size();
        int k = 0;
        while (true) {
            if (k >= count2) {
                break;
            }
            TouchSample sample = (TouchSample) history.get(k);
            if (sample.pointerCount > 1) {
                first = sample;
                break;
            }
            k++;
        }
        TouchSample last = (TouchSample) history.getLast();
        if (first == null || last.pointerCount <= 1) {
            return Decision.REJECT;
        }
        if (this.enabled) {
            float threshold = !recognizers.isEmpty() ? WIDE_ANGLE_THRESHOLD : ANGLE_THRESHOLD;
            float angle = BaseGestureRecognizer.angleDifference(first.angle, last.angle);
            float absAngle = Math.abs(angle);
            if (absAngle < threshold) {
                return Decision.REJECT;
            }
            // Spans are scaled by the mean of minSpan and maxSpan, and a last span below 0.75 of
            // that mean is rejected.
            float scale = (this.minSpan + this.maxSpan) * 0.5f;
            float lastScale = last.span / scale;
            if (lastScale < 0.75f) {
                return Decision.REJECT;
            }
            float dRel = lastScale - (first.span / scale);
            float rangeScaleChange = Math.abs(dRel);
            // Radians turned per unit of relative span change decide the result: under 0.5
            // rejects, under 0.9 waits, and anything else accepts, as does no span change at all.
            // Example: with a mean of 200, spans going from 200 to 220 give a change of 0.1, and a
            // 0.2 rad turn gives 2.0, which is accepted.
            if (rangeScaleChange != 0.0f) {
                float turnsPerScale = absAngle / rangeScaleChange;
                if (turnsPerScale < 0.5f) {
                    return Decision.REJECT;
                }
                if (turnsPerScale < 0.9f) {
                    return Decision.PENDING;
                }
            }
            return Decision.ACCEPT;
        }
        return Decision.REJECT;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final void onGesture(TouchEvent event) {
        context.onRotate(event);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final boolean canStart(TouchEvent event) {
        return context.onRotateStart(event);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.BaseGestureRecognizer
    public final boolean canEnd(TouchEvent event) {
        return context.onRotateEnd(event);
    }
}
