/*
 * Fixed white and navy colors at full opacity and in translucent steps, written as ARGB values
 * whose top byte is alpha.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

internal object NeutralColors {
    // White in alpha steps of 10%, from 10% to 90%
    val light1 = Color(0x1affffff)
    val light2 = Color(0x33ffffff)
    val light3 = Color(0x4dffffff)
    val light4 = Color(0x66ffffff)
    val light5 = Color(0x80ffffff)
    val light6 = Color(0x99ffffff)
    val light7 = Color(0xb3ffffff)
    val light8 = Color(0xccffffff)
    val light9 = Color(0xe6ffffff)
    val white = Color(0xffffffff)

    // Navy in alpha steps of 10%, from 10% to 90%
    val black1 = Color(0x1a0b0f17)
    val black2 = Color(0x330b0f17)
    val translucentNavy = Color(0x4d0b0f17)
    val black3 = Color(0x660b0f17)
    val black4 = Color(0x800b0f17)
    val black5 = Color(0x990b0f17)
    val black6 = Color(0xb30b0f17)
    val black7 = Color(0xcc0b0f17)
    val black8 = Color(0xe60b0f17)
    val navy = Color(0xff0b0f17)
}
