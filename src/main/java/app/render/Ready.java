/*
 * A single boolean query that reports whether something is ready.
 */
package app.render;

public interface Ready {
    boolean isReady();
}
