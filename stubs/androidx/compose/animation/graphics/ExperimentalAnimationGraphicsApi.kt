// Stand-in for androidx.compose.animation:animation-graphics (not served): the opt-in marker.
package androidx.compose.animation.graphics

@RequiresOptIn(message = "This API is experimental and is likely to change in the future.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalAnimationGraphicsApi
