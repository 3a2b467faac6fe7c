/*
 * Holds on/off flags for each kind of map gesture behind the CameraState interface, and every flag
 * starts enabled except the private tracking and logging flags. Fling, pan, tilt and zoom have
 * setters, while the other public flags are changed by assigning the fields directly and are read
 * through their getters.
 */
package com.google.android.libraries.navigation.internal.gesture;

public class GestureSettings2 implements CameraState {
    /**
     * Private and set only by its initializer in this class, so getTouchEnabled reports true here.
     */
    private boolean touchEnabled = true;
    /**
     * This class has no setter for this flag; callers write the public field, and
     * getRotationEnabled reads it back.
     */
    public boolean rotationEnabled = true;
    public boolean tiltEnabled = true;
    public boolean panEnabled = true;
    public boolean zoomEnabled = true;
    public boolean flingEnabled = true;
    public boolean doubleTapEnabled = true;
    public boolean scrollEnabled = true;
    private boolean trackingEnabled = false;
    private boolean loggingEnabled = false;
    /**
     * Like rotation, these flags change only through direct writes to the field.
     */
    public boolean longPressEnabled = true;
    public boolean pinchEnabled = true;

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final void setFlingEnabled(boolean enabled) {
        this.flingEnabled = enabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final void setPanEnabled(boolean enabled) {
        this.panEnabled = enabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final void setTiltEnabled(boolean enabled) {
        this.tiltEnabled = enabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final boolean getFlingEnabled() {
        return this.flingEnabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final boolean getPanEnabled() {
        return this.panEnabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final boolean getTouchEnabled() {
        return this.touchEnabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final boolean getLongPressEnabled() {
        return this.longPressEnabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final boolean getTiltEnabled() {
        return this.tiltEnabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final boolean getScrollEnabled() {
        return this.scrollEnabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final boolean getRotationEnabled() {
        return this.rotationEnabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final boolean getPinchEnabled() {
        return this.pinchEnabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final boolean getDoubleTapEnabled() {
        return this.doubleTapEnabled;
    }

    @Override // com.google.android.libraries.navigation.internal.gesture.CameraState
    public final boolean getZoomEnabled() {
        return this.zoomEnabled;
    }
}
