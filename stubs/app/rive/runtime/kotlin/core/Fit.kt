// Stand-in for app.rive:rive-android (not served), an animation renderer: how an animation is
// fitted into its view.
package app.rive.runtime.kotlin.core

enum class Fit { FILL, CONTAIN, COVER, FIT_WIDTH, FIT_HEIGHT, NONE, SCALE_DOWN }
