/*
 * Supplies a progress lambda for mobile landscape navigation that returns 1f on every call.
 */
package com.veltavik.ui.home.navigate.components

private val NavigateMobileLandscapeFullProgress = { 1f }
