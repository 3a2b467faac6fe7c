package app.render;

/**
 * Contract for providing the EGL command implementation.
 */
public interface EglProvider {
    // Returns the active EglApi implementation.
    EglApi getEgl();
}
