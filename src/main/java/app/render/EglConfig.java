package app.render;

/**
 * Marker interface for EGL config handles.
 */
public interface EglConfig {
}
