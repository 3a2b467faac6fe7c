package tls.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter as ClassBase
import javax.net.ssl.SSLSocketFactory

/**
 * Adapter for the given socket class; only [socketClass] is passed on to [ClassBase].
 */
class PlatformClasses(
  socketClass: Class<in SSLSocket>,
  socketFactoryClass: Class<in SSLSocketFactory>,
  parametersClass: Class<*>?,
) : ClassBase(socketClass) {

  /**
   * Only socketClass reaches ClassBase; the factory and parameters classes are accepted but not
   * kept.
   */
  companion object
}
