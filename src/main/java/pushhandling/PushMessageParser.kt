/*
 * Turns a flat string map into a PushMessage. The analytics are built from the type, campaign and
 * notification ids before the kind of message is chosen.
 */
package pushhandling

import android.net.Uri
import app.push.PushMessage
import com.veltavik.push.PushMessageAnalytics

/**
 * Reads the app's push messages from the data of a cloud message: a "route_distributed" type with
 * the route's id and name, or a basic message with a title, a body, and an optional image and
 * call-to-action. Anything else is not the app's (null).
 */
class PushMessageParser {

  fun parse(data: Map<String, String>): PushMessage? {
    val analytics = PushMessageAnalytics(data["type"], data["campaign_id"], data["notification_id"])
    // A route message without route_id is dropped; a missing route_name becomes empty.
    if (data["type"] == "route_distributed") {
      val routeId = data["route_id"] ?: return null
      return PushMessage.RouteDistributed(routeId, data["route_name"].orEmpty(), analytics)
    }
    val title = data["title"] ?: return null
    // A call-to-action exists only when cta_link is present; its text falls back to empty.
    val link = data["cta_link"]?.let(Uri::parse)
    return PushMessage.BasicPush(
      title = title,
      body = data["body"].orEmpty(),
      cta = link?.let { PushMessage.BasicPush.Action(data["cta_text"].orEmpty(), it) },
      image = data["image"]?.let(Uri::parse),
      analytics = analytics,
    )
  }
}
