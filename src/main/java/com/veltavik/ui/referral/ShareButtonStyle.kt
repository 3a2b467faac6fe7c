/*
 * Visual styles a ShareButton can carry; the buttons here use Green and Outline.
 */
package com.veltavik.ui.referral

enum class ShareButtonStyle {
  Blue,
  Green,
  Grey,
  Outline,
}
