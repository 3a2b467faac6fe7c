/*
 * Wraps an EGL10 EGLDisplay so it can be held as an EglDisplayHandle and read back through
 * display.
 */
package app.render;

import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Holds an EGLDisplay so it can be passed through the EglApi interface.
 */
public final class Egl10DisplayHandle implements EglDisplayHandle {
    public final EGLDisplay display;

    public Egl10DisplayHandle(EGLDisplay display) {
        this.display = display;
    }
}
