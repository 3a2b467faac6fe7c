/*
 * Composable helpers that turn the plan texts held in state into strings during composition, where
 * resources are read.
 */
package com.veltavik.ui.billing.compare

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.TextResource
import app.ui.context.resolveString

/** Resolves the compare-plans texts, kept unresolved in the state, where the screen draws them. */
object PlanTextResolver {
  @Composable
  fun resolve(text: TextResource): String = text.resolveString()

  @Composable
  fun displayName(plan: Plan): String = stringResource(plan.title)
}
