/*
 * Builds the WhatsApp button's text by formatting the share_via_button string resource with the
 * app name.
 */
package com.veltavik.ui.referral

import app.text.ResourceString
import app.text.TextResource
import com.eltavo.route_optimiser.R

class WhatsAppLabel() {
  private val appName = "WhatsApp"
  fun toTextResource(): TextResource = ResourceString(R.string.share_via_button, appName)
}
