/*
 * Supplies a constant fraction of 1 on every call by delegating to a lambda.
 */
package com.veltavik.ui.home.editroute.components

internal object LandscapeHeaderFraction : ()->Float by { 1f }
