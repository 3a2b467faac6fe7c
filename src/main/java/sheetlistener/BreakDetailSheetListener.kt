/*
 * A callback contract for the break sheet; only onPropertyAction carries data, an action string
 * and a category string.
 */
package sheetlistener

/** What the break detail sheet hands on: each click of its header, actions, undo card and rows. */
interface BreakDetailSheetListener {
    fun onCloseClick()
    fun onTitleLongClick()
    fun onDoneClick()
    fun onSkippedClick()
    fun onUndoClick()
    fun onEditClick()
    fun onDeleteClick()
    fun onPropertyClick()
    fun onPropertyAction(action: String, category: String)
}
