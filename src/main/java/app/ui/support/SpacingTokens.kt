/*
 * Shared dp spacing scale in which each step doubles the previous, from 4 to 32.
 */
package app.ui.support

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SpacingTokens {

    val spaceXs: Dp = 4.dp
    val spaceSm: Dp = 8.dp
    val spaceMd: Dp = 16.dp
    val spaceLg: Dp = 32.dp
}
