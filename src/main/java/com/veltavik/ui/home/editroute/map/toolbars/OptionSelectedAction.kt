/*
 * No-argument action that passes its fixed map option to the selection callback.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import app.stops.model.MapConfig

private class OptionSelectedAction(
  private val onSelected: (MapConfig.Option) -> Unit,
  private val option: MapConfig.Option,
) : () -> Unit {
  override fun invoke() {
    onSelected(option)
  }
}
