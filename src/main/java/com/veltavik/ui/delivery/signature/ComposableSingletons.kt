/*
 * Keeps composable lambdas as fields of one object, so each is created once and callers get the
 * same lambda instance on every recomposition.
 */
package com.veltavik.ui.delivery.signature

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltavik.kit.compose.inputs.TextFieldIcon
import com.eltavo.route_optimiser.R

// Shared composable lambdas used by the signature screen.
internal object SignatureScreenComposables {
  /**
   * Renders nothing and fills a slot that requires some content.
   */
  val emptyContent: @Composable () -> Unit = {
  }

  val backIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, stringResource(R.string.back))
  }

  /**
   * Unlike backIcon, this passes a null content description, so accessibility services do not
   * announce the icon.
   */
  val personIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.person_24px), null)
  }

  /**
   * Reuses the personIcon instance as the content of TextFieldIcon.
   */
  val personTextFieldIcon: @Composable () -> Unit = {
    TextFieldIcon(content = personIcon)
  }
}
