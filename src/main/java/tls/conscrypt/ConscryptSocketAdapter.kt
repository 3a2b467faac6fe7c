/*
 * Applies TLS settings to sockets that Conscrypt provides: on a matching socket it turns on
 * session tickets and sets ALPN protocol names, and it reads back the negotiated protocol. Sockets
 * from other providers are left untouched and report no protocol. The companion factory lets
 * LazySocketAdapter build an instance only once a matching socket appears.
 */
package tls.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt
import tls.conscrypt.LazySocketAdapter.SocketAdapterFactory

class ConscryptSocketAdapter : SocketAdapter {

  override fun isMatchingSocket(sslSocket: SSLSocket): Boolean =
    Conscrypt.isConscrypt(sslSocket)

  override val isSupported: Boolean
    get() = ConscryptPlatform.isSupported

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
    if (isMatchingSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

  override fun configureSocket(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    if (isMatchingSocket(sslSocket)) {
      // Enable session tickets.
      Conscrypt.setUseSessionTickets(sslSocket, true)

      // Enable ALPN.
      val names = Platform.alpnProtocolNames(protocols)
      Conscrypt.setApplicationProtocols(sslSocket, names.toTypedArray())
    }
  }

  companion object {
    val conscryptFactory = object : SocketAdapterFactory {
      // Checks platform support first, so the Conscrypt lookup runs only where Conscrypt is
      // available.
      override fun isMatchingSocket(sslSocket: SSLSocket): Boolean =
        ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

      override fun createAdapter(socket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }
  }
}
