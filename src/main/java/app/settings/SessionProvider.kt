package app.settings

/**
 * Auth token access for network calls; both methods suspend.
 */
interface SessionProvider {
  /**
   * Returns the current authentication token, if available.
   *
   * @return Authorization token
   */
  suspend fun getAuthToken(): String?

  suspend fun refreshSession()

}
