/*
 * Named zoom values, from 15 for Focused to 19.5 for Max.
 */
package com.veltavik.ui.home.editroute.map.camera

enum class CameraZoomLevel(val zoom: Float) {
  Focused(15f),
  Arriving(19f),
  Max(19.5f),
 ;
}
