package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** A button's icon drawn from the drawable [id]. */
@Composable
fun circuitIcon(@DrawableRes id: Int): PainterProvider = PainterIcon(painterResource(id))
