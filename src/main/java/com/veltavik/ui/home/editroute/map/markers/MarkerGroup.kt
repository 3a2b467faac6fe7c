/*
 * Ties each of nine marker styles to four background drawables of rising size (s, m, l, xl) and to
 * a content spec for the marker's text. Focused styles share focusedContent and unfocused ones
 * share unfocusedContent, so the text style follows focus alone while the background follows the
 * stop's kind and state. Done has only an unfocused style. The two private factories run once per
 * entry when the enum class initialises, so each entry holds its own MarkerContentSpec instance.
 */
package com.veltavik.ui.home.editroute.map.markers

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.map.marker.MarkerContentSpec
import app.theme.ColorResolver
import com.eltavo.route_optimiser.R

/**
 * Background and content style of a stop marker. The renderer picks one of the four backgrounds by
 * the length of the marker's text and whether it shows a symbol.
 */
enum class MarkerGroup(
    @DrawableRes val smallMarkerRes: Int,
    @DrawableRes val mediumMarkerRes: Int,
    @DrawableRes val largeMarkerRes: Int,
    @DrawableRes val extraLargeMarkerRes: Int,
    val contentSpec: MarkerContentSpec,
) {
    /**
     * Focused entries take the spec with 16 as its second value. A new focused kind must call
     * focusedContent, not unfocusedContent, or its text will not match the other focused markers.
     */
    FocusedDefault(R.drawable.marker_focused_default_s, R.drawable.marker_focused_default_m, R.drawable.marker_focused_default_l, R.drawable.marker_focused_default_xl, focusedContent()),
    UnfocusedDefault(R.drawable.marker_unfocused_default_s, R.drawable.marker_unfocused_default_m, R.drawable.marker_unfocused_default_l, R.drawable.marker_unfocused_default_xl, unfocusedContent()),
    FocusedPickup(R.drawable.marker_focused_pickup_s, R.drawable.marker_focused_pickup_m, R.drawable.marker_focused_pickup_l, R.drawable.marker_focused_pickup_xl, focusedContent()),
    UnfocusedPickup(R.drawable.marker_unfocused_pickup_s, R.drawable.marker_unfocused_pickup_m, R.drawable.marker_unfocused_pickup_l, R.drawable.marker_unfocused_pickup_xl, unfocusedContent()),
    UnfocusedDone(R.drawable.marker_unfocused_done_s, R.drawable.marker_unfocused_done_m, R.drawable.marker_unfocused_done_l, R.drawable.marker_unfocused_done_xl, unfocusedContent()),
    FocusedWarning(R.drawable.marker_focused_warning_s, R.drawable.marker_focused_warning_m, R.drawable.marker_focused_warning_l, R.drawable.marker_focused_warning_xl, focusedContent()),
    UnfocusedWarning(R.drawable.marker_unfocused_warning_s, R.drawable.marker_unfocused_warning_m, R.drawable.marker_unfocused_warning_l, R.drawable.marker_unfocused_warning_xl, unfocusedContent()),
    FocusedCritical(R.drawable.marker_focused_critical_s, R.drawable.marker_focused_critical_m, R.drawable.marker_focused_critical_l, R.drawable.marker_focused_critical_xl, focusedContent()),
    UnfocusedCritical(R.drawable.marker_unfocused_critical_s, R.drawable.marker_unfocused_critical_m, R.drawable.marker_unfocused_critical_l, R.drawable.marker_unfocused_critical_xl, unfocusedContent()),
}

/**
 * The ColorResolver looks the colour up from whatever Context it receives at resolve time. The
 * colour therefore comes from that context's resources rather than being fixed when the enum
 * loads.
 */
private fun focusedContent() =
    MarkerContentSpec(R.font.tt_commons_medium, 16, ColorResolver { ContextCompat.getColor(it, R.color.editmap_marker_content_focused) })

/**
 * Uses the same font as focusedContent; only the second value (14 against 16) and the colour
 * resource differ.
 */
private fun unfocusedContent() =
    MarkerContentSpec(R.font.tt_commons_medium, 14, ColorResolver { ContextCompat.getColor(it, R.color.editmap_marker_content_unfocused) })
