/*
 * Effect result that detaches the back-press callback through remove() when the effect is
 * disposed.
 */
package app.ui.support

import androidx.compose.runtime.DisposableEffectResult

class CallbackDisposable(
    private val callback: BackPressCallback,
) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
