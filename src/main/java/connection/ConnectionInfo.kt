/*
 * Value emitted by ConnectionMonitor, carrying only whether a connection exists.
 */
package connection

data class ConnectionInfo(
    val isConnected: Boolean
)
