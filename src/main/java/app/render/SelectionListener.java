/*
 * Notified with the int position of a selection.
 */
package app.render;

public interface SelectionListener {
    void onSelected(int position);
}
