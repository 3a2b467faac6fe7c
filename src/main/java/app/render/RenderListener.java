/*
 * Callback interface for destroy, pause, resume, start and stop lifecycle events.
 */
package app.render;

public interface RenderListener {
    void onDestroy();
    void onPause();
    void onResume();
    void onStart();
    void onStop();
}
