/*
 * Models push payloads as a sealed hierarchy with two variants: a basic notification with title,
 * body, optional Action and optional image, and a route notice with id and name. Both variants
 * carry analytics data. Each variant, and the nested Action, defines value equality over all of
 * its fields, with a matching hashCode and a readable toString, so payloads with identical
 * contents compare equal.
 */
package app.push

import android.net.Uri
import com.veltavik.push.PushMessageAnalytics

/**
 * Subclasses override analytics with their own constructor property and pass that same value up,
 * so the base and subclass views return one object.
 */
sealed class PushMessage constructor(open val analytics: PushMessageAnalytics) {

  class BasicPush(
    val title: String,
    val body: String,
    val cta: Action?,
    val image: Uri?,
    override val analytics: PushMessageAnalytics
  ) : PushMessage(analytics) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BasicPush) return false

      if (title != other.title) return false
      if (body != other.body) return false
      if (cta != other.cta) return false
      // Nullable cta and image compare with ==, so two nulls count as equal.
      if (image != other.image) return false
      if (analytics != other.analytics) return false

      return true
    }

    override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + body.hashCode()
      // A null cta or image adds 0, which keeps hashCode consistent with equals when both sides
      // are null.
      result = 31 * result + (cta?.hashCode() ?: 0)
      result = 31 * result + (image?.hashCode() ?: 0)
      result = 31 * result + analytics.hashCode()
      return result
    }

    override fun toString() =
      "Basic(title=$title, body=$body, cta=$cta, image=$image, analytics=$analytics)"

    class Action(
      val text: String,
      val link: Uri
    ) {
      override fun toString() = "Action(text=$text, link=$link)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action) return false

        if (text != other.text) return false
        if (link != other.link) return false

        return true
      }

      /**
       * Hashes exactly text and link, the two fields that equals compares.
       */
      override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + link.hashCode()
        return result
      }
    }
  }


  class RouteDistributed(
    val routeId: String,
    val routeName: String,
    override val analytics: PushMessageAnalytics
  ) : PushMessage(analytics) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RouteDistributed) return false

      if (routeId != other.routeId) return false
      if (routeName != other.routeName) return false
      if (analytics != other.analytics) return false

      return true
    }

    override fun hashCode(): Int {
      var result = routeId.hashCode()
      result = 31 * result + routeName.hashCode()
      result = 31 * result + analytics.hashCode()
      return result
    }

    override fun toString(): String {
      return "RouteDistributed(routeId=$routeId, routeName=$routeName, analytics=$analytics)"
    }

  }
}
