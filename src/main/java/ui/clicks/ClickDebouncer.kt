package ui.clicks

import android.view.View

/**
 * Debounces click events to prevent multiple clicks within a certain time frame.
 * @param onClickAction The action to be performed on click.
 */
class ClickDebouncer(
    private val onClickAction: () -> Unit
) : View.OnClickListener {

    /**
     * Starts at zero, so the first click passes the check.
     */
    private var lastClickTime: Long = 0
    private val debounceMillis = 1000 // Debounce period in milliseconds

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Drops clicks within debounceMillis of the last accepted one. For example, a click at
        // 1500 ms after one accepted at 1000 ms is ignored.
        if (currentTime - lastClickTime < debounceMillis) {
            return
        }

        // Only accepted clicks move this mark, so ignored clicks never lengthen the window.
        lastClickTime = System.currentTimeMillis()
        onClickAction()

    }
}
