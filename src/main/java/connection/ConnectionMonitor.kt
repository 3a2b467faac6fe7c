package connection

import en.d

/**
 * Provides the current connection state and updates to it.
 */
interface ConnectionMonitor {
    /**
     * Emits ConnectionInfo whenever the connection state changes.
     */
    fun observe(): d<ConnectionInfo>
    /**
     * Current state, read without subscribing.
     */
    val isConnected: Boolean
}
