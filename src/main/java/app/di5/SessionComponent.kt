/*
 * One method, returning the EventDispatcher that the user session's events go through.
 */
package app.di5

import analytics.EventDispatcher

/**
 * The signed-in user's part of the graph, rebuilt by UserSessionManager at each sign-out; the
 * crash handler reports through its event tracking.
 */
interface SessionComponent {
  fun eventTracking(): EventDispatcher
}
