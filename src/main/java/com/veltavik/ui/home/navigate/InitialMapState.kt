/*
 * Builds a fresh MapState with every field at its default.
 */
package com.veltavik.ui.home.navigate

private val InitialMapState: () -> MapState = { MapState() }
