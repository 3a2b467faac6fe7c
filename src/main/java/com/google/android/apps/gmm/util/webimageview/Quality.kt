package com.google.android.apps.gmm.util.webimageview

/**
 * Returns true when the input QualityBucket represents a poor image quality that should be used
 * only for devices in data saver mode.
 */
internal fun isDegradedQuality(qualityBucket: QualityBucket?): Boolean {
  // Only BEST and null count as not degraded.
  return qualityBucket == QualityBucket.GOOD ||
    qualityBucket == QualityBucket.LOWER ||
    qualityBucket == QualityBucket.LOW
}
