/*
 * Supplies an AppComponentEntryPoints.ComponentBuilder to callers through one method.
 */
package app.di5

interface ComponentProvider {
  fun getBuilder(): AppComponentEntryPoints.ComponentBuilder
}
