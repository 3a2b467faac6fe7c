/*
 * A single boolean query, isDirty, for something that may hold changes.
 */
package app.render;

public interface Settleable {
    boolean isDirty();
}
