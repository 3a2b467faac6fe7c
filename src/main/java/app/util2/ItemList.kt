/*
 * Holder exposing a mutable list of untyped, nullable items.
 */
package app.util2

class ItemList {
    val items: ArrayList<Any?> = ArrayList();
}
