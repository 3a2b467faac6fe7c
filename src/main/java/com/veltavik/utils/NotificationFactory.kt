/*
 * Builds the app's notifications: an ongoing, custom-layout notification for a stop, and a basic
 * push notification. makeExpandedNotification fills two RemoteViews layouts from a StopSummary, an
 * expanded one used for both heads-up and big content and a collapsed one. It wires their buttons
 * to PendingIntents that the summary already carries. showBasicPushNotification turns a push
 * message into a DeepLinkAction and asks DeepLinkManager for its PendingIntent. It then loads an
 * optional image and posts under a fixed id, so each new basic push replaces the last one shown.
 */
package com.veltavik.utils

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.push.PushMessage
import app.stop.detail.ChipDescription
import app.stop.detail.isDeletable
import app.util.AppUtilsTypeSystem.Companion.withDriverTheme
import com.veltavik.core.DeepLinkAction
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.veltavik.kit.utils.BitmapUtils
import com.eltavo.route_optimiser.R
import navigation.ExternalNavigationStopSummary as StopSummary
import org.threeten.bp.Duration

class NotificationFactory(
  val application: Application,
  private val bitmapUtils: BitmapUtils,
  val notificationManager: NotificationManager,
  private val deepLinkManager: DeepLinkManager,
) {
  fun makeExpandedNotification(
    channelId: String,
    stop: StopSummary,
  ): Notification {
    val stopNumber = stop.stopNumber
    // Stop numbers of zero or less show a bullet; with the period added later, 3 shows "3." and 0
    // shows "•.".
    val stopNumberText = if (stopNumber > 0) stopNumber.toString() else "•"
    // A themed context is needed to resolve stopNumberTintAttr, a theme attribute, into the stop
    // number's color.
    val themedContext = application.withDriverTheme()

    // Expanded Notification
    val expandedView = RemoteViews(application.packageName, R.layout.remote_notification_expanded)

    // Set Text Fields
    expandedView.setTextViewText(R.id.notification_title, stop.stop.address.line1())
    expandedView.setTextViewText(R.id.notification_description, stop.stop.address.line2())
    expandedView.setTextViewText(R.id.notification_stop_number, "$stopNumberText.")
    expandedView.setTextViewText(R.id.notification_done_button_text, stop.doneText)
    expandedView.setTextViewText(
      R.id.notification_success_button_text,
      stop.successfulText.resolve(application)
    )

    expandedView.setTextColor(
      R.id.notification_stop_number,
      themedContext.resolveAttributeData(stop.stopNumberTintAttr)
    )

    val expandedShowDelivery = stop.showDeliveryOptions
    // Delivery buttons and the done/stop-list buttons are exclusive: when showDeliveryOptions is
    // true, done and stop list are hidden and deliveryButtons shown, and the reverse when false.
    val doneButtonVisibility = if (expandedShowDelivery) View.GONE else View.VISIBLE

    expandedView.setViewVisibility(R.id.notification_done_button, doneButtonVisibility)
    expandedView.setViewVisibility(R.id.notification_stop_list_button, doneButtonVisibility)
    expandedView.setViewVisibility(
      R.id.deliveryButtons,
      if (expandedShowDelivery) {
        View.VISIBLE
      } else {
        View.GONE
      }
    )

    // Notes come from the labels first, then the deletable properties; ID chips get an "ID: "
    // prefix, and other chips without text become empty strings, which the blank filter below
    // drops.
    val noteStrings = stop.labels.map {
      when (it) {
        is ChipDescription.IdChip ->
          "ID: " + it.text?.resolve(application)

        else -> {
          it.text?.resolve(application).orEmpty()
        }
      }
    } + stop.allProperties
      .filter { isDeletable(it) }.properties.map {
        if (it.title.resolve(application).isNotBlank())
          it.title.resolve(application) + ": " + it.description.resolve(application)
        else
          it.description.resolve(application)
      }
    // Example: ["ID: 42", "", "Gate: back"] becomes "ID: 42 • Gate: back".
    val notes = noteStrings
      .filter { it.isNotBlank() }
      .joinToString(separator = " • ")

    if (notes.isNotBlank()) {
      // Each line break inside the notes becomes "; ", and the notes view is hidden entirely when
      // no note text remains.
      expandedView.setTextViewText(R.id.notification_notes, notes.replace("\n", "; "))
      expandedView.setViewVisibility(R.id.notification_notes, View.VISIBLE)
    } else {
      expandedView.setViewVisibility(R.id.notification_notes, View.GONE)
    }

    // Set Pending Intents
    expandedView.setOnClickPendingIntent(R.id.notification_done_button, stop.doneIntent)
    expandedView.setOnClickPendingIntent(R.id.notification_cancel_button, stop.closeIntent)
    // The stop list button here and the route list button below both open allStopsIntent.
    expandedView.setOnClickPendingIntent(R.id.notification_stop_list_button, stop.allStopsIntent)
    expandedView.setOnClickPendingIntent(
      R.id.notification_success_button,
      stop.successfulDeliveryIntent
    )
    expandedView.setOnClickPendingIntent(R.id.notification_failed_button, stop.failedDeliveryIntent)
    expandedView.setOnClickPendingIntent(R.id.notification_route_list_button, stop.allStopsIntent)

    // Collapsed notification
    val collapsedThemedContext = application.withDriverTheme()
    val collapsedView =
      RemoteViews(application.packageName, R.layout.remote_notification_collapsed)

    // Set Text Fields
    collapsedView.setTextViewText(R.id.notification_title, stop.stop.address.line1())
    // Instead of the second address line, the collapsed description shows a fixed string resource.
    collapsedView.setTextViewText(
      R.id.notification_description,
      application.resources.getString(R.string.notification_collapsed_drag_down)
    )
    collapsedView.setTextViewText(R.id.notification_stop_number, "$stopNumberText.")
    collapsedView.setTextColor(
      R.id.notification_stop_number,
      collapsedThemedContext.resolveAttributeData(stop.stopNumberTintAttr)
    )

    // Set Pending Intents
    collapsedView.setOnClickPendingIntent(R.id.notification_done_button, stop.doneIntent)

    val collapsedShowDelivery = stop.showDeliveryOptions
    // The same exclusive rule as in the expanded view: delivery options shown means the done
    // button is hidden.
    val collapsedDeleviewVisibility = if (collapsedShowDelivery) View.GONE else View.VISIBLE

    collapsedView.setViewVisibility(
      R.id.deliveryButtons,
      if (collapsedShowDelivery) {
        View.VISIBLE
      } else {
        View.GONE
      }
    )
    collapsedView.setViewVisibility(R.id.notification_done_button, collapsedDeleviewVisibility)

    collapsedView.setOnClickPendingIntent(
      R.id.notification_success_button,
      stop.successfulDeliveryIntent
    )
    collapsedView.setOnClickPendingIntent(
      R.id.notification_failed_button,
      stop.failedDeliveryIntent
    )
    collapsedView.setTextViewText(
      R.id.notification_success_button_text,
      stop.successfulText.resolve(application)
    )

    // Ongoing and not auto-cancelled, so it stays after taps until code cancels it; it uses
    // maximum priority with no sound, and the expanded layout serves both heads-up and big
    // content.
    return NotificationCompat.Builder(application, channelId)
      .setContentTitle(stop.stop.address.line1())
      .setContentText(stop.stop.address.line2())
      .setCustomContentView(collapsedView)
      .setCustomHeadsUpContentView(expandedView)
      .setCustomBigContentView(expandedView)
      .setSmallIcon(R.drawable.product_icon_notification)
      .setColor(application.resources.getColor(R.color.light_circuitblue_500))
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setAutoCancel(false)
      .setOngoing(true)
      .setSound(null)
      .build()
  }

  /**
   * Returns an unbuilt Builder so callers can still change it; it always uses the
   * "circuit_priority" channel, and auto-cancel dismisses it on tap.
   */
  fun makePushMessageNotification(
    title: String,
    body: String,
    clickIntent: PendingIntent,
    largeImage: Bitmap?,
  ): NotificationCompat.Builder {
    return NotificationCompat.Builder(application, "circuit_priority")
      .setAutoCancel(true)
      .setSmallIcon(R.drawable.product_icon_notification)
      .setColor(application.resources.getColor(R.color.light_circuitblue_500))
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setContentTitle(title)
      .setContentText(body)
      .setContentIntent(clickIntent)
      .apply {
        // BigPictureStyle is applied only when an image was supplied; otherwise the default text
        // style stays.
        largeImage?.let {
          setStyle(
            NotificationCompat.BigPictureStyle()
              .bigPicture(it)
          )
        }
      }
  }

  suspend fun showBasicPushNotification(message: PushMessage.BasicPush) {
    // A CTA link opens as a website action; without a CTA or link, the tap opens the main screen.
    val action = message.cta?.link?.let {
      DeepLinkAction.OpenWebsite(it)
    } ?: DeepLinkAction.OpenMainScreen

    val intent = deepLinkManager.createActionPendingIntent(
      action = action,
      analytics = message.analytics,
    )

    // Waits at most five seconds for the image; no image URI means no image is fetched.
    val image = message.image?.let { uri ->
      bitmapUtils.getBitmap(uri, timeout = Duration.ofSeconds(5))
    }

    val notification = makePushMessageNotification(
      title = message.title,
      body = message.body,
      clickIntent = intent,
      largeImage = image,
    ).build()

    // Fixed id 1003, so a new basic push replaces one still showing instead of stacking.
    notificationManager.notify(
      1003,
      notification,
    )
  }
}
