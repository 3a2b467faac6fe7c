/*
 * Back-press callback whose action is assigned after construction. If onBackPressed is unset when
 * back is pressed, lateinit throws.
 */
package app.ui.support

import androidx.activity.OnBackPressedCallback

class BackPressCallback(
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {

    lateinit var onBackPressed: () -> Unit

    override fun handleOnBackPressed() {
        onBackPressed.invoke()
    }
}
