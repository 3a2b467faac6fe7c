/*
 * Callbacks for each stage of an animation's lifecycle, from start to end.
 */
package ui.animation2

internal interface AnimationCallback {
    fun onAnimationStart()
    fun onAnimationRepeat()
    fun onAnimationCancel()
    fun onAnimationUpdate()
    fun onAnimationPause()
    fun onAnimationEnd()
}
