/*
 * Maps a LoginBindingBase to an int key.
 */
package app.render;

public interface KeyProvider {
    int keyOf(LoginBindingBase loginBindingBase);
}
