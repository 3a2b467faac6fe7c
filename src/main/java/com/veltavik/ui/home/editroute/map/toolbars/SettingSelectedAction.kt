/*
 * No-argument action that passes its fixed map setting to the selection callback.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import app.stops.model.MapConfig

private class SettingSelectedAction(
  private val onSelected: (MapConfig.Setting) -> Unit,
  private val option: MapConfig.Setting,
) : () -> Unit {
  override fun invoke() {
    onSelected(option)
  }
}
