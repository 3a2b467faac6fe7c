package palette

import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.veltavik.kit.ui.extensions.resolveColor as resolveAttrColor

/** The colour that the theme attribute [color] holds in the current context. */
@Composable
fun resolveColor(@AttrRes color: Int): Color = Color(LocalContext.current.resolveAttrColor(color))
