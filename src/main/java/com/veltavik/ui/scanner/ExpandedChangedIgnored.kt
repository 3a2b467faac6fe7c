/*
 * Single shared listener for expansion changes that discards the boolean it receives.
 */
package com.veltavik.ui.scanner

internal object ExpandedChangedIgnored : Function1<Boolean, Unit> {
  override fun invoke(expanded: Boolean) {}
}
