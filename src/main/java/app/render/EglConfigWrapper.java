package app.render;

import javax.microedition.khronos.egl.EGLConfig;

/**
 * Simple wrapper so Android EGLConfig can be stored in an EglConfig field.
 */
public final class EglConfigWrapper implements EglConfig {
    public final EGLConfig config;

    public EglConfigWrapper(EGLConfig eGLConfig) {
        this.config = eGLConfig;
    }
}
