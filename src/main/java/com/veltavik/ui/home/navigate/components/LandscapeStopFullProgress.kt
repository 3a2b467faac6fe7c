/*
 * Supplies a progress lambda for the landscape stop sheet that returns the constant 1f every time.
 */
package com.veltavik.ui.home.navigate.components

internal val LandscapeStopFullProgress = { 1f }
