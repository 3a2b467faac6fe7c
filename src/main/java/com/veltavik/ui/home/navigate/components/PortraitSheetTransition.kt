/*
 * Defines the portrait sheet page transition as a slideTransition in SlideDirection.Down with a
 * spring of stiffness 200f.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring

import com.veltavik.ui.home.navigate.NavigationPage

import transitions.slideTransition

/**
 * The z-index is set on the built ContentTransform, so each page change recomputes it from
 * targetState.
 */
private val PortraitSheetTransition: AnimatedContentScope<NavigationPage>.() -> ContentTransform =
    {
        slideTransition(
            AnimatedContentScope.SlideDirection.Down,
            spring(stiffness = 200f),
        ).apply {
            // Keep the stop details sheet above the primary sheet while animating.
            targetContentZIndex = if (targetState is NavigationPage.StopDetails) 1f else 0f
        }
    }
