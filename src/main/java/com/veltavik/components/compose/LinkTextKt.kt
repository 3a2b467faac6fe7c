/*
 * Renders text whose URL ranges are tappable links. AutoLinkText optionally runs Linkify over a
 * plain string, turns the resulting URLSpans into UrlAnnotations via spannedToAnnotatedString, and
 * passes the AnnotatedString to LinkText. LinkText styles each annotated range with spanStyle and
 * stores the latest layout from onTextLayout. On a tap it maps the pointer position to a character
 * offset, looks up the annotation there and launches an ACTION_VIEW intent. Taps before the first
 * layout or outside any link return false.
 */
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package com.veltavik.components.compose

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Browser
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.util.LinkifyCompat
import com.veltavik.components.events.detectTapConsumable
import com.veltavik.kit.compose.theme.LocalTypography
import androidx.core.net.toUri as parseUri
import logging.LogConfig

/**
 * A text field with links highlighted according to [spanStyle]. The link will be opened as an
 * action when tapped.
 */
@Composable
fun AutoLinkText(
  text: String,
  modifier: Modifier = Modifier,
  linkify: Boolean = true,
  style: TextStyle = LocalTypography.current.textStyles.body,
  spanStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
  color: Color = Color.Unspecified,
  softWrap: Boolean = true,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  maxLines: Int = Int.MAX_VALUE
) {
  // Keyed only on text and linkify, so the Linkify scan reruns only when one of them changes. With
  // linkify false, a plain String has no URLSpans, so the result has no link annotations.
  val annotatedText = remember(text, linkify) {
    val spannable = SpannableString.valueOf(text)
    if (linkify) {
      LinkifyCompat.addLinks(
        spannable,
        Linkify.ALL)
    }
    spannable.spannedToAnnotatedString()
  }
  LinkText(
    annotatedText,
    modifier,
    style,
    spanStyle,
    color,
    softWrap,
    overflow,
    maxLines)
}

/**
 * A text field with links highlighted according to [spanStyle]. The link will be opened as an
 * action when tapped.
 */
@Composable
fun LinkText(
  text: AnnotatedString,
  modifier: Modifier = Modifier,
  style: TextStyle = LocalTypography.current.textStyles.body,
  spanStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
  color: Color = Color.Unspecified,
  softWrap: Boolean = true,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  maxLines: Int = Int.MAX_VALUE
) {
  val context = LocalContext.current

  // Convert the UrlAnnotations into style spans over the string.
  val textWithLinkSpans = remember(text, spanStyle) {
    AnnotatedString.Builder(text).apply {
      // Each UrlAnnotation range gets spanStyle layered over its existing styles. The annotations
      // themselves stay in the string, so the tap handler can still find them.
      for (link in text.getUrlAnnotations(0, text.length)) {
        addStyle(spanStyle, link.start, link.end)
      }
    }.toAnnotatedString()
  }
  // pointerInput(Unit) never restarts its block, so the tap lambda reads the text through this
  // updated state to see the newest string, not the one captured at first composition.
  val currentText by rememberUpdatedState(textWithLinkSpans)
  // Stays null until onTextLayout first fires, and any tap before then is answered with false.
  val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
  val modifierWithLinkHandler = modifier.pointerInput(Unit) {
    detectTapConsumable { offset ->
      textLayoutResultState.value?.let { layoutResult ->
        val position = layoutResult.getOffsetForPosition(offset)
        // A collapsed range at the tapped offset returns the annotations covering it. When several
        // overlap, the first one is used.
        val link = currentText.getUrlAnnotations(position, position).firstOrNull()?.item
        // uri is null only when no link annotation was hit, which selects the false branch.
        val uri = link?.url?.parseUri()
        if (uri != null) {
          val intent = Intent(Intent.ACTION_VIEW, uri)
          // Tells the browser which app sent the intent, so it can reuse a window opened for the
          // same app.
          intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
          try {
            context.startActivity(intent)
          } catch (e: ActivityNotFoundException) {
            if (LogConfig.enabled) {
              Log.e("Northwind", "Activity was not found for intent " + intent)
            }
          }
          // Reports true even when no activity could open the link, because a link was still hit.
          true
        } else {
          false
        }
      } ?: false
    }
  }

  // Merging TextStyle(color) keeps style's own color when color is Color.Unspecified, the default.
  BasicText(
    text = textWithLinkSpans,
    modifier = modifierWithLinkHandler,
    style = style.merge(TextStyle(
      color = color
    )),
    onTextLayout = { textLayoutResultState.value = it },
    overflow = overflow,
    softWrap = softWrap,
    maxLines = maxLines
  )
}

/** Converts a [Spanned] (i.e. [Spannable]) into an [AnnotatedString]. */
fun Spanned.spannedToAnnotatedString(): AnnotatedString {
  val spanned = this
  // The plain text is copied and only URLSpans become annotations; all other span types are
  // dropped.
  return buildAnnotatedString {
    append(spanned.toString())
    for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
      addUrlAnnotation(
        UrlAnnotation(span.url),
        start = spanned.getSpanStart(span),
        end = spanned.getSpanEnd(span)
      )
    }
  }
}
