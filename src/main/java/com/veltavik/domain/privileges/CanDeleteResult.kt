package com.veltavik.domain.privileges

/** Whether a route may be deleted, as [UserPrivilegesManager.canDelete] decides it. */
sealed class CanDeleteResult {
  sealed class Allowed : CanDeleteResult() {
    /** The route was not created by the driver. */
    object NotDriver : Allowed()

    /** The driver's only route. */
    object LastRoute : Allowed()

    /** The driver's routes could not be read. */
    object Unverified : Allowed()
  }

  object Denied : CanDeleteResult()
}
