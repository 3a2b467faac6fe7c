/*
 * A sealed result, so a when over it is exhaustive: one allowed case or a denial.
 */
package com.veltavik.domain.privileges

/** Whether a route may be deleted, as [UserPrivilegesManager.canDelete] decides it. */
sealed class CanDeleteResult {
  /** One of several routes the driver created. */
  object Allowed : CanDeleteResult()

  /**
   * Nesting the refusals lets a caller test for any denial with a single is-check.
   */
  sealed class Denied : CanDeleteResult() {
    /** The driver's only route. */
    object OnlyRoute : Denied()

    /** The route was not created by the driver. */
    object Cancelled : Denied()

    /** The driver's routes could not be read. */
    object Error : Denied()
  }
}
