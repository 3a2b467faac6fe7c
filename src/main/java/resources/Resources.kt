/*
 * Composable getters that turn colour ids and text resources into drawable values; both read the
 * current composition, so they work only inside composable code.
 */
package resources

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.text.TextResource
import app.ui.context.resolveString

/** The colour of a colour resource id. */
val @receiver:ColorRes Int.color: Color
    @Composable get() = colorResource(this)

/** A text resource's text in the current context. */
val TextResource.string: String
    @Composable get() = resolveString()
