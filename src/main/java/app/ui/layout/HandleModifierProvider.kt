/*
 * Contract for objects that append handle parent data to a Modifier chain.
 */
package app.ui.layout

import androidx.compose.ui.Modifier

interface HandleModifierProvider
{
  fun Modifier.withHandleData() : Modifier
}
