/*
 * Adapts the two-method w_2 interface to a CameraAnimationCallback: a() routes to onCancel and b()
 * routes to onFinish.
 */
package app.map;

import com.google.android.libraries.navigation.internal.pj.w_2;

public final class DelegatingListener implements w_2 {
    public final MapDelegate.CameraAnimationCallback target;

    @Override
    public final void a() {
        this.target.onCancel();
    }

    @Override
    public final void b() {
        this.target.onFinish();
    }

    public DelegatingListener(MapDelegate.CameraAnimationCallback callback) {
        super();
        this.target = callback;
    }
}
