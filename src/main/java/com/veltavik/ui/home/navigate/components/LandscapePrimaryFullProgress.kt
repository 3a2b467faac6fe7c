/*
 * Supplies a progress lambda for the landscape primary sheet that returns the constant 1f on every
 * call.
 */
package com.veltavik.ui.home.navigate.components

internal val LandscapePrimaryFullProgress = { 1f }
