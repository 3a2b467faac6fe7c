package app.camera

import com.veltavik.ui.home.editroute.map.camera.CameraAnimationSpeed

/**
 * Describes a camera movement in the map.
 *
 * The subclass defines what these updates look like.
 */
internal sealed class CameraUpdate(open val speed: CameraAnimationSpeed)
