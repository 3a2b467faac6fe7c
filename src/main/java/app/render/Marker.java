/*
 * Empty interface with no members; types mark themselves by implementing it.
 */
package app.render;

public interface Marker {
}
