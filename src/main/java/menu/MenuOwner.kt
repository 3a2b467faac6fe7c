/*
 * A one-property contract; each pair couples an Int title with a no-argument action.
 */
package menu

/**
 * Something that offers a popup menu: each item's title and the action its click runs, in order
 * (app.ui.ClickHandler builds the menu from them).
 */
interface MenuOwner {
  val menuItems: List<Pair<Int, () -> Unit>>
}
