/*
 * Two composable function objects build the fragment's view by breakpoint. The outer one places a
 * full-size BreakpointLayout. The inner one, wrapped with composableLambda, receives the chosen
 * breakpoint and calls the fragment's breakpointLayout. Each object first checks its change flags
 * and skips its body when nothing changed and the composer allows skipping. Each brackets its body
 * with trace events only while tracing is on.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.BreakpointLayout

internal class EditRouteFragmentOnCreateViewBreakpointLayout(val fragment: EditRouteFragment) : (Composer, Int) -> Unit {

    /**
     * Example: a changed value of 2 gives 2 and 0xb = 2, so a skipping composer keeps the last
     * output. A changed value of 3 gives 3, so the layout runs again.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb and getting 2 means no parameter changed and the group is not forced.
        // With the composer skipping, the last output is kept.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end are each gated on isTraceInProgress, so a run without tracing
            // does no trace work.
            if (isTraceInProgress()) {
                traceEventStart(
                    -917849149,
                    changed,
                    -1,
                    "com.veltavik.ui.home.editroute.EditRouteFragment.onCreateView.<anonymous>.<anonymous> (EditRouteFragment.kt:162)"
                )
            }
            // The layout picks a breakpoint and passes it to the inner lambda. The lambda's key
            // must match the traceEventStart key used inside it.
            BreakpointLayout(
                Modifier.fillMaxSize(),
                composableLambda(composer, -1214616869, true, EditRouteFragmentOnCreateViewBreakpointContent(fragment))
                    as (Breakpoint, Composer, Int) -> Unit,
                composer,
                54,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

// Content shown for the current breakpoint.
internal class EditRouteFragmentOnCreateViewBreakpointContent(val fragment: EditRouteFragment) : (Breakpoint, Composer, Int) -> Unit {

    /**
     * Example: a changed value of 16 with an unchanged breakpoint gives dirty = 18, which skips.
     * With a changed breakpoint, dirty = 20 and 20 and 0x5b = 16, so the body runs. It then passes
     * 20 and 0xe = 4, or 0x40, which is 68.
     */
    override fun invoke(breakpoint: Breakpoint, composer: Composer, changed: Int) {
        var dirty = changed
        // No stability bits were given for breakpoint, so compare it now: 4 means changed, 2 means
        // the same.
        if (dirty and 0xe == 0) {
            dirty = dirty or if (composer.changed(breakpoint)) 4 else 2
        }
        // Masking with 0x5b and getting 18 means breakpoint is unchanged and nothing is forced, so
        // the body can be skipped.
        if (dirty and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1214616869,
                    dirty,
                    -1,
                    "com.veltavik.ui.home.editroute.EditRouteFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (EditRouteFragment.kt:165)"
                )
            }
            // Only breakpoint's bits are passed on (0xe); 0x40 marks the fragment argument as
            // same.
            fragment.breakpointLayout(breakpoint, composer, dirty and 0xe or 0x40)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
