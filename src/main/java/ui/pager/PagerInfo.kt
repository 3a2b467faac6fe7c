/*
 * Read-only view of a pager's current page and its offset.
 */
package ui.pager

import androidx.compose.runtime.Stable

@Stable
interface PagerInfo {
    val currentPage: Int
    val currentPageOffset: Float
}
