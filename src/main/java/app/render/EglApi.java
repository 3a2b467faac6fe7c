/*
 * Abstracts EGL display, config, context and surface calls behind handle types so callers need not
 * touch EGL10 directly; EglAdapter implements it with EGL10.
 */
package app.render;

public interface EglApi {
    int getError();
    EglDisplayHandle getDisplay();
    EglConfigHandle createContext(EglDisplayHandle dpy, EglConfig config, EglConfigHandle share_context, int[] attrib_list);
    EglSurfaceHandle createWindowSurface(EglDisplayHandle dpy, EglConfig config, Object splitWindow, int[] attrib_list);
    boolean destroyContext(EglDisplayHandle dpy, EglConfigHandle context);
    boolean destroySurface(EglDisplayHandle dpy, EglSurfaceHandle eglsurface1);
    boolean initialize(EglDisplayHandle dpy, int[] major_minor);
    boolean makeCurrent(EglDisplayHandle dpy, EglSurfaceHandle draw, EglSurfaceHandle read, EglConfigHandle ctx);
    void release();
    /**
     * In EglAdapter this fills every configs slot with a wrapper, writes the matched count into
     * num_config, and returns whether the EGL call succeeded.
     */
    boolean chooseConfig(EglDisplayHandle dpy, int[] attrib_list, EglConfig[] configs, int[] num_config);

    boolean swapBuffers(EglDisplayHandle dpy, EglSurfaceHandle surface);

    boolean terminate(EglDisplayHandle disp);
    void reset();

    void flush();
}
