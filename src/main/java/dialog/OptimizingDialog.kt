/*
 * Builds a progress dialog in code and animates it with two ValueAnimators: one fills the bar from
 * 0 to MAX, and one steps an index through steps. show sets the texts and starts both. To close,
 * callers set isDismissPending and rerun startAnimator, so each animation continues from its
 * current value. DismissWhenDone dismisses the dialog when the bar's run completes uncancelled.
 * onStop cancels both and clears the flag.
 */
package dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.eltavo.route_optimiser.R

/**
 * The progress dialog shown while a route is optimised: a title, the step being worked on and a
 * bar. The bar fills over [progressDuration] and the steps turn over [textDuration]. A close
 * runs both on from where they are ([startAnimator]); once [isDismissPending] is set, the dialog
 * dismisses itself when the bar's animation ends.
 */
class OptimizingDialog(context: Context) : Dialog(context) {

    val defaultSteps: List<Int> = listOf(
        R.string.optimizing_analysing,
        R.string.optimizing_ordering,
        R.string.optimizing_creating,
    )

    /** The step texts, shown one after another. */
    var steps: List<Int> = defaultSteps
    var title: String = ""
    /**
     * Durations are in milliseconds and are read by show when it starts the animators.
     */
    var progressDuration: Long = 2000L
    var textDuration: Long = 5000L

    /** Set once a close has started: the end of the bar's animation then dismisses the dialog. */
    var isDismissPending: Boolean = false
    val isClosing: Boolean get() = isDismissPending

    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
    }
    private val stepView = TextView(context)
    /**
     * The bar's max equals progressAnimator's end, so animated values map one-to-one onto
     * progress.
     */
    private val progressBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = MAX }

    val progressAnimator: ValueAnimator = ValueAnimator.ofInt(0, MAX).apply {
        addUpdateListener { progressBar.progress = it.animatedValue as Int }
        addListener(DismissWhenDone())
    }
    /**
     * Starts as 0..0. show retargets it to 0..steps.lastIndex, so each animated value is an index
     * into steps.
     */
    val textAnimator: ValueAnimator = ValueAnimator.ofInt(0, 0).apply {
        // Each value indexes steps, so steps must not shrink while this runs.
        addUpdateListener { stepView.setText(steps[it.animatedValue as Int]) }
    }

    init {
        // 24 dp converted to pixels by the screen density.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(titleView)
            addView(stepView)
            addView(progressBar)
        })
    }

    override fun show() {
        titleView.text = title
        // steps.first() needs a non-empty list when the dialog is shown.
        stepView.setText(steps.first())
        super.show()
        startAnimator(progressAnimator, progressDuration)
        startAnimator(textAnimator, textDuration)
    }

    /** Runs [animator] from its current value to its end (a full bar, the last step) over [duration] ms. */
    fun startAnimator(animator: ValueAnimator, duration: Long) {
        // Resumes from the value last shown, or 0 when there is none, so a rerun continues the
        // animation rather than restarting it.
        val from = animator.animatedValue as? Int ?: 0
        // For example, three steps give a text range that ends at index 2.
        val to = if (animator === progressAnimator) MAX else steps.lastIndex
        // Cancelling marks the old run as cancelled in DismissWhenDone, so its end dismisses
        // nothing. The new run's onAnimationStart clears that mark.
        animator.cancel()
        animator.setIntValues(from, to)
        animator.duration = duration
        animator.start()
    }

    override fun onStop() {
        // Dismissed by any path: the animations stop, and their ends dismiss nothing more.
        isDismissPending = false
        progressAnimator.cancel()
        textAnimator.cancel()
        super.onStop()
    }

    /**
     * Attached only to progressAnimator, so only the bar's end can dismiss the dialog.
     */
    private inner class DismissWhenDone : AnimatorListenerAdapter() {
        private var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            // An end caused by cancel() comes after onAnimationCancel, so it never dismisses. Only
            // a completed run does, and only once a close is pending.
            if (!cancelled && isDismissPending) dismiss()
        }
    }

    private companion object {
        const val MAX = 1000
    }
}
