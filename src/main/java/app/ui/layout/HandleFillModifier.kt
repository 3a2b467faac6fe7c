/*
 * Provides a modifier that marks a layout child to fill its space. It does this by setting fill to
 * true in the child's HandleLayoutParentData.
 */
package app.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

private class HandleParentDataModifier() : ParentDataModifier
{
  // The as? cast reuses parent data already produced by earlier modifiers in the chain and creates
  // new data only when none exists.
  override fun Density.modifyParentData( parentData : Any? ) =
   ( parentData as? HandleLayoutParentData
   ?: HandleLayoutParentData() )
    .apply { fill = true }
}

/**
 * Sets [HandleLayoutParentData.fill] on the modified element.
 */
object HandleFillModifier : HandleModifierProvider {

  override fun Modifier.withHandleData() : Modifier {
    return then( HandleParentDataModifier() )
  }
}
