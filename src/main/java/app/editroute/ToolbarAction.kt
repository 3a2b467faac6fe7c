/*
 * Models the three toolbar commands; only Optimize carries text.
 */
package app.editroute

import app.text.TextResource

sealed class ToolbarAction {
    data class Optimize(val text: TextResource) : ToolbarAction()
    object Unoptimise : ToolbarAction()
    object Reoptimise : ToolbarAction()
}
