/*
 * Declares an empty class with no fields, methods or state.
 */
package app.di5

class StabilityMarker
