package app.render;

import com.google.android.libraries.navigation.internal.aae.az;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Utility constants and conversions that connect abstract EGL handles to the Android EGL API.
 */
public final class EglHandles implements EglProvider {
    /**
     * A single shared adapter, so every caller of getEgl gets the same instance.
     */
    public static final EglAdapter SHARED_ADAPTER = new EglAdapter();

    // Returns the shared EglAdapter instance used for all EGL operations.
    @Override
    public final EglApi getEgl() {
        return SHARED_ADAPTER;
    }

    // Extracts the underlying EGLDisplay from an EglDisplayHandle.
    public static EGLDisplay toEglDisplay(EglDisplayHandle handle) {
        // Each conversion requires the matching concrete handle type and does no conversion of its
        // own.
        az.a(handle instanceof Egl10DisplayHandle);
        return ((Egl10DisplayHandle) handle).display;
    }

    // Extracts the underlying EGLContext from an EglConfigHandle.
    public static EGLContext toEglContext(EglConfigHandle handle) {
        az.a(handle instanceof EglContextHandle);
        return ((EglContextHandle) handle).context;
    }

    // Extracts the underlying EGLSurface from an EglSurfaceHandle.
    public static EGLSurface toEglSurface(EglSurfaceHandle handle) {
        az.a(handle instanceof EglSurfaceImpl);
        return ((EglSurfaceImpl) handle).surface;
    }
}
