/*
 * Exposes an accompanist PagerState through PagerInfo, reading its values live on every access.
 */
package ui.pager

import com.google.accompanist.pager.PagerState

internal class PagerStateInfo(private val state: PagerState) : PagerInfo {
    override val currentPage: Int
        get() = state.currentPage

    override val currentPageOffset: Float
        get() = state.currentPageOffset
}
