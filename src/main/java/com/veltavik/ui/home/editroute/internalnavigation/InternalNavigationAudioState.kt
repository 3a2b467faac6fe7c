/*
 * Each constant carries a fixed integer, so callers should pass audioGuidance rather than the
 * ordinal.
 */
package com.veltavik.ui.home.editroute.internalnavigation

/**
 * How much voice guidance in-app navigation plays. [audioGuidance] is the value handed to the
 * navigator's `setAudioGuidance`: silent, voice alerts only, or alerts and guidance.
 */
enum class InternalNavigationAudioState(val audioGuidance: Int) {
  Silent(0),
  ImportantOnly(2),
  All(4),
}
