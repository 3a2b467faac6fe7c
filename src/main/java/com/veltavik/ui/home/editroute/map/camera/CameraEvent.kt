package com.veltavik.ui.home.editroute.map.camera

/**
 * A request to move the map's camera; [factory] is the [app.camera.CameraUpdate] to apply. Each
 * request is a new instance, so the map can tell a repeated move to the same place from an
 * unchanged state.
 */
class CameraEvent(val factory: Any)
