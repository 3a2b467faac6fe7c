/*
 * Pairs one Helpers instance with one attribute-name table for a shader program.
 */
package app.render;

public final class GlCache {
    public final Helpers shaders = new Helpers();
    public final app.shader.AttributeNames attributes = new app.shader.AttributeNames();
}
