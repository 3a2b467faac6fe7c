// Stand-in for androidx.compose.animation:animation-graphics (not served): loads an
// animated-vector resource as its still vector and paints it.
package androidx.compose.animation.graphics.res

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import org.xmlpull.v1.XmlPullParser

@Composable
fun AnimatedImageVector.Companion.animatedVectorResource(@DrawableRes id: Int): AnimatedImageVector {
  val context = LocalContext.current
  return remember(id, context) {
    AnimatedImageVector(ImageVector.vectorResource(context.theme, context.resources, stillVectorId(context.resources, id)))
  }
}

/** The animation is not played: the still vector is painted whatever the state. */
@Composable
fun rememberAnimatedVectorPainter(animatedImageVector: AnimatedImageVector, atEnd: Boolean): Painter =
  rememberVectorPainter(animatedImageVector.imageVector)

/** The android:drawable of an animated-vector, or the id itself for a plain vector. */
private fun stillVectorId(resources: Resources, id: Int): Int {
  resources.getXml(id).use { parser ->
    while (parser.next() != XmlPullParser.START_TAG) {
      if (parser.eventType == XmlPullParser.END_DOCUMENT) return id
    }
    if (parser.name != "animated-vector") return id
    val drawable = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "drawable", 0)
    return if (drawable != 0) drawable else id
  }
}
