package com.veltavik.ui.referral

import app.text.TextResource
import android.content.Context
import com.eltavo.route_optimiser.R

/**
 * The app name is passed as an argument to share_via_button rather than kept in the resources.
 */
class WhatsAppLabel() : TextResource {
  private val appName = "WhatsApp"
  override fun resolve(context: Context): String =
    context.getString(R.string.share_via_button, appName)
}
