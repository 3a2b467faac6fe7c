/*
 * Defines the fixed share options as a sealed hierarchy of singletons, each bundling a tracking
 * label, a style, a text resource, a composable icon factory and the intent target used when
 * tapped. Installable options also carry a package name, which the referral view model checks
 * before offering them. TextMessage goes to the fallback target and Other to the picker target.
 */
package com.veltavik.ui.referral

import app.text.ResourceString
import app.text.TextResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Message
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import app.links.providers.IntentTarget
import app.ui.button.IconFactory
import app.ui.button.PainterProvider
import com.eltavo.route_optimiser.R

/**
 * label is the plain string sent with the share event, while labelProvider holds the separate
 * localised text.
 */
sealed class ShareButton(
  val label: String,
  val style: ShareButtonStyle,
  val labelProvider: TextResource,
  val iconProvider: @Composable () -> PainterProvider,
  val target: IntentTarget
) {
  /**
   * A button that shares through another app, shown only when that app's package is available.
   */
  sealed class Installable(
    val packageName: String,
    label: String,
    labelProvider: TextResource,
    iconProvider: @Composable () -> PainterProvider,
    target: IntentTarget,
  ) : ShareButton(
    label = label,
    style = ShareButtonStyle.Green,
    labelProvider = labelProvider,
    iconProvider = iconProvider,
    target = target
  ) {
    /**
     * packageName and the App target use the same package string, so the availability check
     * matches the app that is launched.
     */
    object WhatsApp : Installable(
      packageName = "com.whatsapp",
      label = "WhatsApp",
      labelProvider = WhatsAppLabel().toTextResource(),
      iconProvider = { IconFactory.fromResource(R.drawable.whatsapp_icon) },
      target = IntentTarget.App("com.whatsapp"),
    )
  }

  /**
   * Button that shares via text message.
   */
  object TextMessage : ShareButton(
    label = "Sms",
    style = ShareButtonStyle.Green,
    labelProvider = ResourceString(R.string.share_via_text_message),
    iconProvider = { IconFactory.fromImageVector(Icons.Default.Message) },
    target = IntentTarget.FallbackTarget,
  )

  /**
   * Button for any other share option.
   */
  object Other : ShareButton(
    label = "Other",
    style = ShareButtonStyle.Outline,
    labelProvider = ResourceString(R.string.other_share_options),
    iconProvider = { IconFactory.fromImageVector(Icons.Default.Share) },
    target = IntentTarget.PickerTarget,
  )
}
