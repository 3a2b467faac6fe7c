package app.ui.context

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.theme.ColorResolver
import app.text.TextResource

/**
 * Both helpers read the current composition's Context, so call them only from composables.
 */
@Composable
fun ColorResolver.resolveColor(): Color = Color(resolve(LocalContext.current))

@Composable
fun TextResource.resolveString(): String = resolve(LocalContext.current)

/**
 * The name composables call to show a text resource as a plain string.
 */
object AddressFormatter {
  @Composable
  fun format(text: TextResource): String = text.resolveString()
}
