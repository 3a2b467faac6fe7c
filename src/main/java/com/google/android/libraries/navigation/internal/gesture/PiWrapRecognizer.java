/*
 * Axis-drag recognizer whose preferred angles are 0 and pi; it reads y as the primary and x as the
 * secondary coordinate and routes events to the context's horizontal-axis drag callbacks.
 */
package com.google.android.libraries.navigation.internal.gesture;

public final class PiWrapRecognizer extends AngleRecognizer {
    /**
     * Fixes the wrap at 2 and overrides two inherited tuning fields: movementThreshold is set to
     * 0.05 and angleTangentThreshold to tan(20 degrees), about 0.364.
     */
    public PiWrapRecognizer(GestureContext context, float minDistance, float maxDistance) {
        super(2, context, minDistance, maxDistance);
        this.movementThreshold = 0.05f;
        this.angleTangentThreshold = (float) Math.tan(Math.toRadians(20.0d));
    }

    // Distance of the angle from the nearest of 0 and pi.
    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final float angleDeviation(float angle) {
        // Taking the smaller distance treats angles near 0 and near plus or minus pi alike; for
        // example, 3.0 gives about 0.142 and -0.2 gives 0.2.
        float pi2 = (float) Math.abs(Math.abs(angle) - 3.141592653589793d);
        return Math.min(Math.abs(angle), pi2);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final float secondaryCoordinate(TouchSample sample, int i) {
        return sample.getX(i);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final void onGesture(TouchEvent event) {
        context.onHorizontalAxisDrag(event);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final float primaryCoordinate(TouchSample sample, int i) {
        return sample.getY(i);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final boolean canStart(TouchEvent event) {
        return context.onHorizontalAxisDragStart(event);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final boolean canEnd(TouchEvent event) {
        return context.onHorizontalAxisDragEnd(event);
    }
}
