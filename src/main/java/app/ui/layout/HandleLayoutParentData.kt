/*
 * Mutable per-child parent data; fill defaults to true, and HandleFillModifier sets it.
 */
package app.ui.layout

 data class HandleLayoutParentData( var fill : Boolean = true )
