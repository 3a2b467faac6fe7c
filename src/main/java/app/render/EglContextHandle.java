/*
 * Holds an EGLContext so it can travel as an EglConfigHandle through EglApi's context methods.
 */
package app.render;

import javax.microedition.khronos.egl.EGLContext;

public final class EglContextHandle implements EglConfigHandle{
  public final EGLContext context;
  public EglContextHandle(EGLContext context) {
    this.context = context;
  }
}
