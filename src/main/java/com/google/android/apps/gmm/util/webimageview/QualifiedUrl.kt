package com.google.android.apps.gmm.util.webimageview

/**
 * A URL that may have modifiers applied to it to improve image fetching.
 *
 * For example, this may contain Fife modifiers in order to thumbnail an image.
 */
sealed interface QualifiedUrl {
  val url: String

  companion object DegradedUrlChecker {
    /**
     * Returns true when the input QualifiedUrl's qualityOverride would have been applied in degraded
     * image quality scenarios.
     */
    fun isDegradedUrl(url: QualifiedUrl): Boolean {
      // Only FIFE URLs carry an override, so a FullyQualifiedUrl or a null override is never
      // degraded.
      return url is FifeQualifiedUrl && isDegradedQuality(url.qualityOverride)
    }
  }
}
