/*
 * Runs the content lambda with HandleScopeInstance as its receiver and measures the children with
 * HandleLayoutMeasurePolicy, which stacks them top to bottom.
 */
package com.veltavik.components.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import com.veltavik.components.sheet.HandleScope
import com.veltavik.components.sheet.HandleScopeInstance

@Composable
fun HandleLayout(
  modifier: Modifier = Modifier,
  content: @Composable HandleScope.() -> Unit,
) {
  Layout(
    content = { HandleScopeInstance.content() },
    modifier = modifier,
    measurePolicy = HandleLayoutMeasurePolicy,
  )
}
