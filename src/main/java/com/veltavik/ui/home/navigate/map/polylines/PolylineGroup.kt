/*
 * Pairs each polyline style with a fill colour and an outline colour, both resolved from theme
 * attributes.
 */
package com.veltavik.ui.home.navigate.map.polylines

import app.theme.AttrColorResolver as ColorAttr
import app.theme.ColorResolver as ColorRef
import com.eltavo.route_optimiser.R

enum class PolylineGroup(
    val color: ColorRef,
    val outlineColor: ColorRef
) {

    /**
     * Fill and outline use the same attribute here, so the outline does not stand out from the
     * line.
     */
    Highlighted(ColorAttr(R.attr.borderBrandEmphasis), ColorAttr(R.attr.borderBrandEmphasis)),
    Muted(ColorAttr(R.attr.borderBrandMuted), ColorAttr(R.attr.borderBrandEmphasis)),
    Completed(ColorAttr(R.attr.fgDefaultSubdued), ColorAttr(R.attr.fgDefaultMuted)),

    ;
}
