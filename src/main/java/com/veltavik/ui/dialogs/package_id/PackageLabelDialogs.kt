/*
 * Builds the Compose pieces of a dialog that explains package labels: a header, an illustration
 * banner, a three-step list and a tappable tip line. HowItWorksList passes string and drawable
 * resources into three copies of the HowItWorksItem row. TipText underlines part of a formatted
 * string, then shows it in a classic Android TextView hosted through AndroidView. Colors and type
 * styles come from the Circuit composition locals, except for the illustration background, which
 * is read straight from the light tokens.
 */
package com.veltavik.ui.dialogs.package_id

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import app.theme2.CircuitShapes
import app.theme2.ThemeTokens
import extensions.exclusiveEnd
import extensions.rangeOf
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.veltavik.kit.ui.text.LinkTextView
import com.eltavo.route_optimiser.R

@Composable
fun HowItWorksItem(title: String, subtitle: String, icon: Painter, modifier: Modifier = Modifier) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The 2dp top padding is applied after size, so the icon draws in 18dp and sits slightly
    // lower, closer to the title's first line in a Top-aligned row.
    Icon(
      modifier = Modifier
        .size(20.dp)
        .padding(top = 2.dp),
      painter = icon,
      contentDescription = null,
      tint = LocalCircuitColors.current.foreground.base.icon,
    )

    // The 16dp start padding is the gap between the icon and the text column.
    Column(
      modifier = Modifier.padding(start = 16.dp),
      verticalArrangement = Arrangement.Top,
    ) {
      Text(
        text = title,
        style = LocalCircuitTypography.current.standard.body,
        color = LocalCircuitColors.current.foreground.base.primary,
      )
      Text(
        modifier = Modifier.padding(top = 4.dp),
        text = subtitle,
        color = LocalCircuitColors.current.foreground.base.secondary,
        style = LocalCircuitTypography.current.light.caption,
      )
    }
  }
}

@Composable
fun Header(title: String, subtitle: String, modifier: Modifier = Modifier) {
  Column(
    modifier = modifier.padding(
      start = 24.dp,
      top = 24.dp,
      end = 24.dp,
      bottom = 16.dp
    ),
    verticalArrangement = Arrangement.Top
  ) {
    // The subtitle is drawn above the title here, which is the reverse of the order used in
    // HowItWorksItem.
    Text(
      text = subtitle,
      style = LocalCircuitTypography.current.standard.subtitle,
      color = LocalCircuitColors.current.foreground.base.secondary
    )
    Text(
      text = title,
      style = LocalCircuitTypography.current.heavy.title,
      color = LocalCircuitColors.current.foreground.base.primary
    )
  }
}

@Composable
fun HowItWorksList(modifier: Modifier = Modifier) {
  // The 24dp padding is added to the caller's modifier, and spacedBy puts 16dp only between items,
  // not before the first or after the last.
  Column(
    modifier.padding(24.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start
  ) {
    HowItWorksItem(
      title = stringResource(id = R.string.package_id_check_number_title),
      subtitle = stringResource(id = R.string.package_id_check_number_description),
      icon = painterResource(R.drawable.hash)
    )
    HowItWorksItem(
      title = stringResource(id = R.string.package_id_write_package_title),
      subtitle = stringResource(id = R.string.package_id_write_package_description),
      icon = painterResource(R.drawable.marker)
    )
    HowItWorksItem(
      title = stringResource(id = R.string.package_id_quick_find_title),
      subtitle = stringResource(id = R.string.package_id_quick_find_description),
      icon = painterResource(R.drawable.find_package)
    )
  }
}

@Composable
fun Illustration(modifier: Modifier = Modifier) {
  // The background comes from lightTokens, so the banner tint does not follow the current color
  // scheme; the image is scaled to the full width while its height is capped at 180dp.
  Image(
    modifier = modifier
      .fillMaxWidth()
      .background(ThemeTokens.lightTokens.accent.faint)
      .heightIn(max = 180.dp),
    painter = painterResource(R.drawable.package_label_illustration),
    contentDescription = null,
    contentScale = ContentScale.FillWidth
  )
}

@Composable
fun TipText(onClick: () -> Unit, modifier: Modifier = Modifier) {
  val linkText = stringResource(id = R.string.package_id_disable_settings)
  // The link text is passed in as the format argument, which is what lets rangeOf find it inside
  // fullText afterwards.
  val fullText = stringResource(id = R.string.package_id_disable_tip, linkText)
  // This builder is rebuilt on every recomposition and is only read by the update block below.
  val spannableString = SpannableStringBuilder(fullText)
  // Underline the settings name where it appears inside the tip
  rangeOf(fullText, linkText)?.let { range ->
    spannableString.setSpan(UnderlineSpan(), range.first, range.exclusiveEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  }

  val mediumShape = CircuitShapes.medium
  // Clicks are handled by the Compose clickable on the whole box, not by the span; clip comes
  // before clickable so the ripple follows the medium shape, and padding comes after it so the
  // padded area is tappable too.
  AndroidView(
    modifier = modifier
      .clip(mediumShape)
      .clickable(onClick = onClick)
      .padding(top = 16.dp, bottom = 16.dp),
    factory = { context ->
      val tipText = LinkTextView(context)
      TextViewCompat.setTextAppearance(tipText, R.style.TextAppearance_Light_Caption)
      tipText.setTextColor(context.resolveAttributeData(R.attr.fgDefaultMuted))
      tipText.setLinkTextColor(context.resolveAttributeData(R.attr.fgDefaultMuted))
      tipText
    },
    update = {
      it.text = SpannedString.valueOf(spannableString)
    }
  )
}
