/*
 * Composes rememberSheetHeaderConfigurationState once per case and returns the target state of its
 * transition. That state holds the header values for a given page, scroll flag and stops flag. The
 * test then checks which header parts show on the stops page: the add button, search bar, hint and
 * title. It checks them again when the list is scrolled and while searching.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.header

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.mutableStateOf
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.editroute.EditRoutePage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeaderConfigurationTest {

  private fun header(page: EditRoutePage, scrolled: Boolean, hasStops: Boolean): HeaderTransitionValues {
    // This is written from inside the composition. The !! on return relies on the content having
    // been composed by then, and throws a NullPointerException otherwise.
    var values: HeaderTransitionValues? = null
    // The sheet sits at its default position and is given a lambda that always returns true.
    // isEditable is false in every case.
    val sheet = DraggableSheetState(SwipeableState(DraggableSheetPosition.Default), { true })
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
      values = rememberSheetHeaderConfigurationState(
        page, sheet, mutableStateOf(scrolled), isEditable = false, hasStops = hasStops, Breakpoint.MobilePortrait,
      ).transition.targetState
    }
    return values!!
  }

  @Test
  fun headerOffersAddAndSearchOnTheStopsPageAndHidesThemWhenScrolledOrSearching() {
    val emptyRoute = header(EditRoutePage.Stops, scrolled = false, hasStops = false)
    assertEquals(SearchBarConfiguration.Expanded, emptyRoute.searchBarConfiguration)
    assertTrue(emptyRoute.showAddButton && emptyRoute.showSearchBar && emptyRoute.showStopsHint)
    assertFalse(emptyRoute.showRouteTitle)

    val scrolled = header(EditRoutePage.Stops, scrolled = true, hasStops = true)
    assertEquals(SearchBarConfiguration.Collapsed, scrolled.searchBarConfiguration)
    assertFalse(scrolled.showAddButton || scrolled.showStopsHint)

    val searching = header(EditRoutePage.Search, scrolled = false, hasStops = true)
    assertEquals(SearchBarConfiguration.Searching, searching.searchBarConfiguration)
    assertFalse(searching.showAddButton || searching.showSearchBar)
    assertTrue(searching.enableSearch)
  }
}
