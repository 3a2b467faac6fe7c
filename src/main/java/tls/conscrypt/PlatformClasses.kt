package tls.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter
import javax.net.ssl.SSLSocketFactory

/**
 * Adapter for the given socket class; only [socketClass] is passed on to [AndroidSocketAdapter].
 */
class PlatformClasses(
  socketClass: Class<in SSLSocket>,
  socketFactoryClass: Class<in SSLSocketFactory>,
  parametersClass: Class<*>?,
) : AndroidSocketAdapter(socketClass) {

  /**
   * Only socketClass reaches AndroidSocketAdapter; the factory and parameters classes are accepted
   * but not kept.
   */
  companion object
}
