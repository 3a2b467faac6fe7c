/*
 * Every stop-details page maps to AlphaState(true), whatever its contents.
 */
package com.veltavik.ui.home.navigate

import alpha.AlphaState

private val stopDetailsAlpha: (NavigationPage.StopDetails) -> AlphaState = { _ ->
    AlphaState(true)
}
