/*
 * Shares one FocusRequester for the search field through a stable holder that
 * rememberSearchFieldState keeps alive.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * The search field's focus, held by the driving screen so that the sheet, the header and the
 * screen itself can all move focus to the field.
 */
@Stable
class FocusHolder(val focusRequester: FocusRequester = FocusRequester())

/**
 * remember with no keys keeps the same holder, and so the same requester, for the composition's
 * lifetime.
 */
@Composable
fun rememberSearchFieldState(): FocusHolder = remember { FocusHolder() }
