package com.veltavik.ui.home.editroute.steplist

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import app.text.TextResource

/** A header row in the step list that starts a group of steps, with an optional leading icon. */
@Immutable
data class GroupHeaderModel(
    val title: TextResource,
    @DrawableRes val icon: Int? = null,
)
