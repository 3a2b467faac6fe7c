package app.render;

import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Holds an EGLDisplay so it can be passed through the EglApi interface.
 */
public final class EglDisplayHandle2 implements EglDisplayHandle {
    public final EGLDisplay display;

    public EglDisplayHandle2(EGLDisplay display) {
        this.display = display;
    }
}
