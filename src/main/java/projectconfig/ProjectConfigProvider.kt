/*
 * Exposes one read-only id; where it comes from is left to implementations.
 */
package projectconfig

/** The project that the app's API calls name. */
interface ProjectConfigProvider {
    val projectId: String
}
