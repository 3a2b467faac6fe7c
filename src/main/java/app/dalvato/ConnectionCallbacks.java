/*
 * Callback pair for a connection being made, or suspended with an int cause.
 */
package app.dalvato;

public interface ConnectionCallbacks {

    void onConnected();

    void onConnectionSuspended(int cause);

}
