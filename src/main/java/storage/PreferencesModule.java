/*
 * A package-private class holding a single mutable static int, id.
 */
package storage;

/** The preferences module; the store providers touch it before they build a store. */
final class PreferencesModule {
  static int id;
}
