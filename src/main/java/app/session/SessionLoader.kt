package app.session

import session.Session
import session.SessionHandle

/**
 * Loads a [Session] for the handle supplied by a [HandleProvider].
 */
interface SessionLoader {

  /**
   * Suspends until the session for the provider's handle has been
   * loaded and returns it.
   */
  public suspend fun resolve(provider: HandleProvider): Session

  /**
   * Supplies the handle to load a session for.
   */
  public fun interface HandleProvider {
    /**
     * Returns the handle that the session should be loaded for.
     */
    public fun get(): SessionHandle
  }
}
