/*
 * A stop callback that ignores every stop it receives.
 */
package com.veltavik.ui.search

import app.model.Stop

private object HeadlessSearchOnStop : (Stop) -> Unit {
  override fun invoke(it: Stop) {
    // no op
  }
}
