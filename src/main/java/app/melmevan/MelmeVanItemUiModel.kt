/*
 * Display data for one row; every field has a default, and titleTextColor and iconTint hold theme
 * attribute ids, not resolved colours.
 */
package app.melmevan

import com.eltavo.route_optimiser.R

data class MelmeVanItemUiModel(
    val title: String = "",
    val subtitle: String = "",
    val showClock: Boolean = false,
    val showSubtitle: Boolean = false,
    val showDelete: Boolean = false,
    val titleTextColor: Int = android.R.attr.textColorPrimary,
    val icon: Int = R.drawable.start_team ,
    val iconTint: Int = io.intercom.android.R.attr.colorSecondary
)
