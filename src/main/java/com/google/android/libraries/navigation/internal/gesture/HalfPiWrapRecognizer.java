/*
 * Axis-drag recognizer whose preferred angle is pi/2 or -pi/2; it reads x as the primary and y as
 * the secondary coordinate and routes events to the context's vertical-axis drag callbacks.
 * PiWrapRecognizer is the same setup with the axes swapped.
 */
package com.google.android.libraries.navigation.internal.gesture;

public final class HalfPiWrapRecognizer extends AngleRecognizer {
    // Distance of the angle from pi/2 in absolute value.
    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final float angleDeviation(float angle) {
        // Example: an angle of -pi/2 gives 0, and an angle of 0 gives about 1.571.
        return (float) Math.abs(Math.abs(angle) - 1.5707963267948966d);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final float secondaryCoordinate(TouchSample sample, int i) {
        return sample.getY(i);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final float primaryCoordinate(TouchSample sample, int i) {
        return sample.getX(i);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final void onGesture(TouchEvent event) {
        context.onVerticalAxisDrag(event);
    }

    /**
     * The wrap value goes to AngleRecognizer unchanged, whereas PiWrapRecognizer always passes 2.
     */
    public HalfPiWrapRecognizer(int wrap, GestureContext context, float minDistance, float maxDistance) {
        super(wrap, context, minDistance, maxDistance);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final boolean canStart(TouchEvent event) {
        return context.onVerticalAxisDragStart(event);
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.AngleRecognizer
    public final boolean canEnd(TouchEvent event) {
        return context.onVerticalAxisDragEnd(event);
    }
}
