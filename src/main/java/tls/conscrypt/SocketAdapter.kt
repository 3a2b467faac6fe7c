package tls.conscrypt

import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * An individual TLS extension socket adapter.
 * Responsible for applying TLS extensions (sni, alpn, session tickets) to a connection.
 */
interface SocketAdapter {
    /** Returns true if this adapted is applicable to [sslSocket]. */
    fun isMatchingSocket(sslSocket: SSLSocket): Boolean

    /** Indicates whether TLS extensions are supported. */
    val isSupported: Boolean

    /** Returns the negotiated protocol or null if no protocol was negotiated. */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * Sets host-specific parameters on the [sslSocket] before the handshake. This may
     * include enabling TLS extensions and cipher suites.
     *
     * @param hostname for the remote peer of this socket, or null if unavailable.
     * @param protocols a list of protocols passed to ALPN, ordered by preference.
     */
    @Throws(IOException::class)
    fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
