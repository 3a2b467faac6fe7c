package connection

import kotlinx.coroutines.flow.Flow

/**
 * Provides the current connection state and updates to it.
 */
interface ConnectionMonitor {
    /**
     * Emits ConnectionInfo whenever the connection state changes.
     */
    fun observe(): Flow<ConnectionInfo>
    /**
     * Current state, read without subscribing.
     */
    val isConnected: Boolean
}
