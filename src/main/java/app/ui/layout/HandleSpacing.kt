/*
 * Horizontal, vertical and gap spacing, each Dp.Unspecified unless given.
 */
package app.ui.layout

import androidx.compose.ui.unit.Dp

class HandleSpacing( val horizontal: Dp = Dp.Unspecified, val vertical: Dp = Dp.Unspecified, val gap: Dp = Dp.Unspecified )
