/*
 * Callback interface with one onUpdate method that takes no arguments and returns nothing.
 */
package app.map;

public interface UpdateCallback {
    void onUpdate();
}
