package uitext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.text.TextResource

/** The text, resolved with the composition's context. */
@Composable
fun TextResource.resolve(): String = resolve(LocalContext.current)
