/*
 * Immutable wrapper carrying one String key, fixed when constructed.
 */
package app.shared;

public final class KeyHolder {
    public final String key;
    public KeyHolder(String key) {
        this.key = key;
    }
}
