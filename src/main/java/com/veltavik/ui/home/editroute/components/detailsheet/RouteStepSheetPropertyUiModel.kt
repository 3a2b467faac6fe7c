/*
 * Describes one property row of a route step's sheet as plain data: an optional drawable icon, a
 * display style, either one text value or several copyable lines, and optional photos. Clicks use
 * a closed set of actions that the sheet hands back. Each action carries an enabled flag that
 * defaults to true.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import app.text.TextResource

/** One row of a route step's property list: its icon, style, value and, for a stop, its photos. */
data class RouteStepSheetPropertyUiModel(
    @DrawableRes val icon: Int?,
    val style: Style,
    val value: Value,
    val photos: Photos? = null,
) {
    enum class Style { Default, Placeholder, Outlined }

    /**
     * A row holds one text or a list of lines, never both; the subclass chosen decides how the row
     * is drawn.
     */
    sealed class Value {
        /** One line of text, which [action] (when set) makes clickable. */
        data class Single(val text: TextResource, val highlighted: Boolean = false, val action: ClickAction? = null) : Value()

        /** Several lines, each of which can be copied. */
        data class Lines(val lines: List<String>) : Value()
    }

    /** What a row's click does. */
    sealed class ClickAction(val enabled: Boolean = true) {
        /** A line was copied to the clipboard. */
        object Copied : ClickAction()

        /** The row itself was clicked. */
        object Click : ClickAction()

        /** The row starts [intent]. */
        class StartIntent(val intent: Intent) : ClickAction()

        /** The row shows [action] of [category]. */
        class Show(val action: String, val category: String) : ClickAction()
    }

    /** The photos of a row: [uris], and whether more can be added. */
    data class Photos(val uris: List<Uri>, val canAdd: Boolean, val editable: Boolean)
}
