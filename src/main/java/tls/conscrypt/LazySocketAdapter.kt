/*
 * Defers creating a socket adapter until the first socket the factory accepts, then caches it and
 * forwards protocol queries and configuration to it. Calls before a match do nothing and return
 * null. Delegate creation is synchronized, so concurrent first calls build only one adapter.
 */
package tls.conscrypt

import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class LazySocketAdapter(
  private val socketAdapterFactory: SocketAdapterFactory,
) : SocketAdapter {
  private var delegate: SocketAdapter? = null

  @Synchronized
  fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
    if (delegate == null && socketAdapterFactory.isMatchingSocket(sslSocket)) {
      delegate = socketAdapterFactory.createAdapter(sslSocket)
    }
    return delegate
  }

  override fun isMatchingSocket(sslSocket: SSLSocket): Boolean =
    socketAdapterFactory.isMatchingSocket(sslSocket)

  /**
   * Reports support unconditionally; the real check happens per socket through the factory.
   */
  override val isSupported: Boolean get() = true

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
    getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

  @Throws(IOException::class)
  override fun configureSocket(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    getDelegate(sslSocket)?.apply {
      configureSocket(sslSocket, hostname, protocols)
    }
  }

  interface SocketAdapterFactory {
    fun isMatchingSocket(sslSocket: SSLSocket): Boolean
    fun createAdapter(socket: SSLSocket): SocketAdapter
  }
}
