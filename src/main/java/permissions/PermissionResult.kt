package permissions

/**
 * Represents the result of a permissions request.
 * @param[requested] the permissions that were requested
 * @param[granted] the permissions that were granted through the request
 */
data class PermissionResult(
  val requested: List<String>,
  val granted: List<String>,
)
