/*
 * Top-level composable lambdas, created once: one shows a right chevron icon without a content
 * description, and two render nothing.
 */
package com.veltavik.ui.create

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable

// Content lambdas for the route create screen.

private val chevronRightLambda: @Composable () -> Unit = { Icon(Icons.Default.ChevronRight, null) }

private val secondLambda: @Composable () -> Unit = { }

private val thirdLambda: @Composable () -> Unit = { }
