/*
 * Chooses and builds the GL view used for drawing. It returns a GLTextureView when the caller asks
 * for on-device use or a certain bit is set in the application flags, and a GLSurfaceView
 * otherwise, or whenever the flag tu.c_2.b is true. Either view is made transparent.
 */
package app.render;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.renderer.GLSurfaceView;
import com.google.android.libraries.geo.mapcore.renderer.GLTextureView;

public final class GlViewFactory {
    public static ViewProvider create(Context context, SelectionListener selectionListener, boolean useOnDevice, String tag) {
        com.google.android.libraries.navigation.internal.ld.e trace = com.google.android.libraries.navigation.internal.ld.d.a("GLViewFactory.createGLView");
        ViewProvider view;
        try {
            boolean wantsTextureView = useOnDevice || (context.getApplicationInfo().flags & 536870912) != 0;
            if (com.google.android.libraries.navigation.internal.tu.c_2.b || !wantsTextureView) {
                GLSurfaceView surfaceView = new GLSurfaceView(context, selectionListener, tag);
                view = surfaceView;
                // Keeps the surface view out of the topmost layer above the window.
                surfaceView.setZOrderOnTop(false);
            } else {
                view = new GLTextureView(context, selectionListener, tag);
            }
            view.setTransparent(true);
        } catch (Throwable th) {
            // On failure trace is still closed. An exception from close is attached to the
            // original as suppressed, and then the original is rethrown; a failure of that
            // reflective attach step is ignored.
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable th2) {
                    try {
                        Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(th, new Object[]{th2});
                    } catch (Exception e) {
                    }
                }
            }
            throw th;
        }
        if (trace != null) {
            trace.close();
        }
        return view;
    }
}
