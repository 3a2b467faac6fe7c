/*
 * Names the styles of route polylines, each pairing a primary and a secondary colour resolver
 * built from theme attributes.
 */
package com.veltavik.ui.home.editroute.map.polylines

import app.theme.AttrColorResolver
import app.theme.ColorResolver
import com.eltavo.route_optimiser.R

enum class PolylineGroup(
    val primaryStyle: ColorResolver,
    val secondaryStyle: ColorResolver
) {
    Highlighted(
        primaryStyle = AttrColorResolver(R.attr.borderBrandEmphasis),
        secondaryStyle = AttrColorResolver(R.attr.borderBrandEmphasis)
    ),
    /**
     * Muted keeps the emphasis attribute as its secondary colour, so only its primary colour
     * differs from Highlighted.
     */
    Muted(
        primaryStyle = AttrColorResolver(R.attr.borderBrandMuted),
        secondaryStyle = AttrColorResolver(R.attr.borderBrandEmphasis)
    ),
    Completed(
        primaryStyle = AttrColorResolver(R.attr.fgDefaultSubdued),
        secondaryStyle = AttrColorResolver(R.attr.fgDefaultMuted)
    )
}
