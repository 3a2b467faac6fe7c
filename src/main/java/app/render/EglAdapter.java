/*
 * Implements EglApi on top of the EGL10 instance from EGLContext.getEGL(). Each call unwraps the
 * handle objects through EglHandles, forwards to the matching EGL10 method, and wraps any returned
 * display, context, surface or config in its own holder type. Configs made by chooseConfig are
 * EglConfigWrapper instances, and createContext and createWindowSurface cast back to that type, so
 * configs must come from this adapter.
 */
package app.render;

import com.google.android.libraries.navigation.internal.aae.az;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglAdapter implements EglApi {
  /**
   * Shared holders for the EGL10 no-display, no-context and no-surface values, for callers that
   * need an empty handle.
   */
  public static final Egl10DisplayHandle noDisplay = new Egl10DisplayHandle(EGL10.EGL_NO_DISPLAY);
  public static final EglContextHandle noContext = new EglContextHandle(EGL10.EGL_NO_CONTEXT);

  public static final EglSurfaceImpl noSurface = new EglSurfaceImpl(EGL10.EGL_NO_SURFACE);

  public final javax.microedition.khronos.egl.EGL10 egl =
      (javax.microedition.khronos.egl.EGL10) EGLContext.getEGL();


  @Override
  public final EglDisplayHandle getDisplay() {
    return new Egl10DisplayHandle(this.egl.eglGetDisplay(null));
  }

  @Override
  public final EglConfigHandle createContext(EglDisplayHandle dpy, EglConfig config, EglConfigHandle share_context, int[] attrib_list) {
    EGLDisplay display = EglHandles.toEglDisplay(dpy);
    // The cast below throws ClassCastException for any EglConfig that is not an EglConfigWrapper.
    az.a(config instanceof EglConfigWrapper);
    EGLContext eglContext = this.egl.eglCreateContext(display, ((EglConfigWrapper) config).config, EglHandles.toEglContext(share_context), attrib_list);
    return new EglContextHandle(eglContext);
  }

  @Override
  public final boolean destroySurface(EglDisplayHandle dpy, EglSurfaceHandle eglsurface1) {
    return this.egl.eglDestroySurface(EglHandles.toEglDisplay(dpy), EglHandles.toEglSurface(eglsurface1));
  }

  @Override
  public final boolean terminate(EglDisplayHandle disp) {
    return this.egl.eglTerminate(EglHandles.toEglDisplay(disp));
  }

  /**
   * Left empty, like reset and release, so calling them through EglApi has no effect.
   */
  @Override
  public final void flush() {
  }

  @Override
  public final void reset() {
  }

  @Override
  public final void release() {
  }

  @Override
  public final boolean makeCurrent(EglDisplayHandle dpy, EglSurfaceHandle draw, EglSurfaceHandle read, EglConfigHandle ctx) {

    boolean result = egl.eglMakeCurrent(EglHandles.toEglDisplay(dpy), EglHandles.toEglSurface(draw), EglHandles.toEglSurface(read), EglHandles.toEglContext(ctx));
    return result;
  }

  @Override
  public final boolean chooseConfig(EglDisplayHandle dpy, int[] attrib_list, final EglConfig[] configs, int[] num_config) {
    EGLConfig[] eglConfigs = new EGLConfig[configs.length];
    // Asks EGL for at most one config whatever the array length, so with configs of length 3 only
    // slot 0 can receive a config and slots 1 and 2 stay null.
    boolean result = this.egl.eglChooseConfig(EglHandles.toEglDisplay(dpy), attrib_list, eglConfigs, 1, num_config);

    // Every slot is replaced by a new wrapper, including wrappers around null, so callers should
    // read num_config[0] to know how many are real.
    for (int i = 0; i < configs.length; i++) {
      configs[i] = new EglConfigWrapper(eglConfigs[i]);
    }
    return result;
  }

  @Override
  public final EglSurfaceHandle createWindowSurface(EglDisplayHandle dpy, EglConfig config, Object splitWindow, int[] attrib_list) {
    EGLDisplay display = EglHandles.toEglDisplay(dpy);
    az.a(config instanceof EglConfigWrapper);
    EGLSurface eglSurface = this.egl.eglCreateWindowSurface(display, ((EglConfigWrapper) config).config, splitWindow, attrib_list);
    return new EglSurfaceImpl(eglSurface);
  }

  @Override
  public final int getError() {
    return this.egl.eglGetError();
  }

  @Override
  public final boolean swapBuffers(EglDisplayHandle dpy, EglSurfaceHandle surface) {
    return this.egl.eglSwapBuffers(EglHandles.toEglDisplay(dpy), EglHandles.toEglSurface(surface));
  }

  @Override
  public final boolean destroyContext(EglDisplayHandle dpy, EglConfigHandle context) {
    return this.egl.eglDestroyContext(EglHandles.toEglDisplay(dpy), EglHandles.toEglContext(context));
  }

  @Override
  public final boolean initialize(EglDisplayHandle dpy, int[] major_minor) {
    return egl.eglInitialize(EglHandles.toEglDisplay(dpy), major_minor);
  }
}
