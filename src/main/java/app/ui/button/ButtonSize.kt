package app.ui.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 *  Default button sizes.
 */
@ConsistentCopyVisibility
data class ButtonSize internal constructor(val height: Dp) {
	/**
	 * The four shared sizes, from 32dp to 56dp in 8dp steps; the constructor is internal so the
	 * toggle button can size its options at 36dp and 44dp.
	 */
	companion object {
		val small = ButtonSize(32.dp)
		val medium = ButtonSize(40.dp)
		val large = ButtonSize(48.dp)
		val xLarge = ButtonSize(56.dp)

		// The other names screens read for these sizes.
		val Default = medium
		val Regular = medium
		val Large: ButtonSize @JvmName("getLargeSize") get() = large
	}
}
